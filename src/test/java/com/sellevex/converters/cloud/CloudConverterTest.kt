package com.sellevex.converters.cloud

import android.os.Looper
import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.general.GeneralConverter
import com.sellevex.converters.model.ConversionData
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ConversionServer

@RunWith(RobolectricTestRunner::class)
class CloudConverterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = ConversionServer("test-key")
    private val statuses = CopyOnWriteArrayList<Status>()
    private val finished = AtomicReference<File>()
    private val error = AtomicReference<Exception>()
    private lateinit var converter: GeneralConverter

    @Before
    fun setUp() {
        System.setProperty(CloudConverter.API_URL_PROPERTY, server.start())
        converter = GeneralConverter(context, listOf(CloudConverter(context, "test-key", false, false)))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(CloudConverter.API_URL_PROPERTY)
    }

    @Test
    fun convertsMp4ToAviReportingEachStepInOrder() {
        val output = convert(clip(), { _, status -> if (statuses.lastOrNull() != status) statuses.add(status) })
        waitFor { finished.get() != null || error.get() != null }
        assertNull(error.get())
        assertEquals(output, finished.get())
        assertEquals(listOf(Status.PREPROCESSING, Status.UPLOADING, Status.CONVERTING, Status.DOWNLOADING), statuses)
        assertEquals("avi", probe(output))
    }

    @Test
    fun failedServerConversionReachesOnError() {
        val notVideo = File(context.cacheDir, "broken.mp4").apply { writeText("not a video") }
        convert(notVideo, { _, _ -> })
        waitFor { finished.get() != null || error.get() != null }
        assertTrue(error.get() is ConverterException)
        assertNull(finished.get())
    }

    @Test
    fun cancelStopsTheJobOnTheServer() {
        val output = convert(clip(), { _, status ->
            if (status == Status.CONVERTING && statuses.isEmpty()) {
                statuses.add(status)
                converter.cancelConversion()
            }
        })
        waitFor { statuses.isNotEmpty() && server.jobIds.isEmpty() }
        assertEquals(listOf(Status.CONVERTING), statuses)
        Thread.sleep(1500)
        assertTrue(server.jobIds.isEmpty())
        assertNull(finished.get())
        assertNull(error.get())
        assertFalse(output.exists())
    }

    private fun convert(input: File, onProgress: (Int, Status) -> Unit): File {
        val output = File(context.filesDir, "out/clip.avi").apply { parentFile!!.mkdirs() }
        converter.startConversion(ConversionData("mp4", "avi", output, input), onProgress, { finished.set(it) }, { error.set(it) })
        return output
    }

    private fun clip(): File {
        val clip = File(context.cacheDir, "clip.mp4")
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=10",
            "-f", "lavfi", "-i", "sine=duration=1", "-c:v", "libx264", "-c:a", "aac", "-shortest", clip.path)
        return clip
    }

    private fun probe(file: File): String =
        run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", file.path).trim()

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val text = process.inputStream.bufferedReader().readText()
        assertEquals(text, 0, process.waitFor())
        return text
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
