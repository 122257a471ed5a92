/*
 * Turns a streaming HTTP body into a flow of download events whose copy runs on the IO dispatcher,
 * never on the collector's thread.
 */
package com.sellevex.converters.retrofit.extensions

import com.sellevex.converters.network.Download
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/**
 * Streams the body into file, emitting each new percentage (only when the length is known), then
 * Finished; a failure ends the flow with Error.
 */
fun ResponseBody.downloadToFileWithProgress(file: File): Flow<Download> = flow {
    val total = contentLength()
    // use closes the body and both streams even when the copy fails.
    use { body ->
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var written = 0L
                var lastPercent = -1
                var read = input.read(buffer)
                while (read != -1) {
                    output.write(buffer, 0, read)
                    written += read
                    // Example: total 2,000,000 with 500,000 written gives 25; an unknown length
                    // (total -1) keeps -1, so no Progress is emitted.
                    val percent = if (total > 0) (written * 100 / total).toInt() else lastPercent
                    if (percent != lastPercent) {
                        lastPercent = percent
                        emit(Download.Progress(percent))
                    }
                    read = input.read(buffer)
                }
            }
        }
    }
    emit(Download.Finished(file))
}.catch { e ->
    emit(Download.Error(e as? Exception ?: Exception(e)))
}.flowOn(Dispatchers.IO)
