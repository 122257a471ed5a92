/*
 * Helpers that name the output file and make a private copy of the input in the app's cache.
 */
package com.sellevex.converters.utils.file

import android.content.Context
import android.net.Uri
import com.sellevex.converters.exception.ConverterException
import java.io.File
import java.io.IOException

object ConverterFileUtil {

    private const val CACHE_DIR = "Cache"
    private val FORBIDDEN_CHARS = Regex("[\\\\/:*?\"<>|]")

    /**
     * The output file name: characters that a file name can't hold become "_", and ".format" is
     * added unless the name already ends with it (in any case).
     */
    fun getFixedFileName(name: String, format: String): String {
        // Example: name " my:file " with format pdf gives my_file.pdf, while Report.PDF stays
        // unchanged.
        val fixed = name.trim().replace(FORBIDDEN_CHARS, "_")
        return if (fixed.endsWith(".$format", ignoreCase = true)) fixed else "$fixed.$format"
    }

    /**
     * Copies the input into cacheDir/Cache under its own name. The input's path is a Uri string
     * ("file:/…"), as the screens hand it on.
     */
    fun createCacheFile(file: File, context: Context): File {
        val uri = Uri.parse(file.path)
        val dir = File(context.cacheDir, CACHE_DIR)
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs()
        // The copy reuses the input's last path segment, so a second input with the same name
        // overwrites the first copy.
        val cacheFile = File(dir, uri.lastPathSegment ?: file.name)
        try {
            val input = context.contentResolver.openInputStream(uri)
                ?: throw ConverterException("Can't read $uri")
            input.use { stream -> cacheFile.outputStream().use { stream.copyTo(it) } }
        } catch (e: IOException) {
            throw ConverterException("Can't copy $uri: ${e.message}")
        } catch (e: SecurityException) {
            throw ConverterException("Can't read $uri: ${e.message}")
        }
        return cacheFile
    }
}
