/*
 * Copies the bytes behind a content Uri into the app's cache folder and hands back a file Uri for
 * the copy.
 */
package com.zenvafen.helper

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

object FilesUtil {

    /**
     * Copies the content behind a content:// Uri into the cache folder, under the name the
     * provider gives it (so its extension stays), and returns the copy's file:// Uri.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun contentToFile(uri: Uri, context: Context): Uri {
        // With no cursor or no row, the name falls back to the Uri's last path segment.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment
        // name!! throws NullPointerException when neither source gave a name; File(name).name
        // keeps only the last segment.
        val file = File(context.cacheDir, File(name!!).name)
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        // Both streams close even if copying throws, and a same-named cache file is overwritten.
        input.use { file.outputStream().use { output -> input.copyTo(output) } }
        return Uri.fromFile(file)
    }
}
