/*
 * Checks under Robolectric how ConverterFileUtil fixes output names and how it fails on a missing
 * input.
 */
package com.sellevex.converters.utils.file

import android.net.Uri
import com.sellevex.converters.exception.ConverterException
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConverterFileUtilTest {

    @Test
    fun fixedNameReplacesForbiddenCharsAndAddsTheFormatOnce() {
        // Colons and slashes become underscores. The format is added only when the name does not
        // already end in it, ignoring case, so "clip.mp4" still gains ".avi".
        assertEquals("my_clip_1.avi", ConverterFileUtil.getFixedFileName("my:clip/1", "avi"))
        assertEquals("clip.AVI", ConverterFileUtil.getFixedFileName("clip.AVI", "avi"))
        assertEquals("clip.mp4.avi", ConverterFileUtil.getFixedFileName("clip.mp4", "avi"))
    }

    @Test(expected = ConverterException::class)
    fun missingInputIsAConverterException() {
        val context = RuntimeEnvironment.getApplication()
        // The input is a File built from a file Uri string, the form the conversion code receives,
        // and it points at a file that does not exist.
        ConverterFileUtil.createCacheFile(File(Uri.fromFile(File(context.filesDir, "gone.mp4")).toString()), context)
    }
}
