/*
 * A request body that copies the file in buffer-sized chunks and reports each new percentage to a
 * shared flow.
 */
package com.sellevex.converters.retrofit.request

import com.sellevex.converters.network.Upload
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Sends the file and emits Upload.Progress as its bytes are written. With logHttp the logging
 * interceptor writes the body once more to read it, so that first pass reports nothing.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: MediaType,
    private val flow: MutableSharedFlow<Upload>,
    private val logHttp: Boolean
) : RequestBody() {

    private var writes = 0

    override fun contentType(): MediaType = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // With logHttp false the counter is never touched; with it set, the first call sees 0 and
        // stays silent.
        val report = !logHttp || writes++ > 0
        val total = contentLength()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var written = 0L
        var lastPercent = -1
        file.inputStream().use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                written += read
                // Example: a 10,000-byte file after 8,192 bytes gives 81; an empty file never
                // enters the loop, so no division happens.
                val percent = (written * 100 / total).toInt()
                if (report && percent != lastPercent) {
                    lastPercent = percent
                    // writeTo can't suspend, so runBlocking holds OkHttp's writing thread until
                    // subscribers accept the value.
                    runBlocking { flow.emit(Upload.Progress(percent)) }
                }
                read = input.read(buffer)
            }
        }
    }
}
