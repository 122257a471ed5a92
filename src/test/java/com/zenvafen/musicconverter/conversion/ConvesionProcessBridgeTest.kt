/*
 * Drives ConvesionProcessBridge through a real conversion, under Robolectric, against a local
 * conversion server and a local config server. The constructor points the CloudConverter API
 * property at the conversion server and gives the bridge a config service aimed at the config
 * server, so the bridge has to fetch the app config before converting. Progress, finish and error
 * callbacks arrive from background threads and go into thread-safe holders, which waitFor polls
 * while idling the main looper. Building the input clip and checking the output need ffmpeg and
 * ffprobe on the path.
 */
package com.zenvafen.musicconverter.conversion

import android.os.Looper
import com.sellevex.converters.cloud.CloudConverter
import com.sellevex.converters.core.Status
import com.zenvafen.configserver.AppConfigServer
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper
import com.zenvafen.videoconverter.config.AppConfigClientParameters
import com.zenvafen.videoconverter.config.AppConfigServiceImpl
import com.zenvafen.videoconverter.util.PrefUtil
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ConversionServer

@RunWith(RobolectricTestRunner::class)
class ConvesionProcessBridgeTest {

    private val context = RuntimeEnvironment.getApplication()
    private val configServer = AppConfigServer()
    // The key that the served app config holds.
    private val server = ConversionServer("local-cloudconvert-key-v2")
    private val statuses = CopyOnWriteArrayList<Status>()
    private val finished = AtomicReference<File>()
    private val error = AtomicReference<Exception>()
    private val prefUtil = PrefUtil(context)
    private val bridge: ConvesionProcessBridge

    // The setting that the other tests of this JVM point at the shared server.
    private val apiUrl = System.getProperty(CloudConverter.API_URL_PROPERTY)

    init {
        System.setProperty(CloudConverter.API_URL_PROPERTY, server.start())
        // Copies the app's own parameters and changes only the domain, so paths and names stay as
        // the app uses them.
        val configParams = AppConfigClientParameters.S3_PARAMS.copy(domain = configServer.url)
        bridge = ConvesionProcessBridge(context, prefUtil, AppConfigServiceRxWrapper(AppConfigServiceImpl(configParams), prefUtil))
    }

    @After
    fun tearDown() {
        server.stop()
        configServer.close()
        apiUrl?.let { System.setProperty(CloudConverter.API_URL_PROPERTY, it) } ?: System.clearProperty(CloudConverter.API_URL_PROPERTY)
    }

    @Test
    fun convertsMp4ToAviReportingEachStepInOrder() {
        // A status is recorded only when it differs from the last one, so repeated progress
        // reports for one step collapse into a single entry.
        val output = convert(clip()) { _, status -> if (statuses.lastOrNull() != status) statuses.add(status) }
        waitFor { finished.get() != null || error.get() != null }
        assertNull(error.get())
        assertEquals(output, finished.get())
        assertEquals(listOf(Status.PREPROCESSING, Status.UPLOADING, Status.CONVERTING, Status.DOWNLOADING, Status.FINISHED), statuses)
        // ffprobe's format name checks that the downloaded bytes really are an AVI container, not
        // just a file with that name.
        assertEquals("avi", probe(output))
    }

    @Test
    fun cancelStopsTheJobOnTheServer() {
        val output = convert(clip()) { _, status ->
            if (status == Status.CONVERTING && statuses.isEmpty()) {
                statuses.add(status)
                bridge.cancelConversion()
            }
        }
        // Ready once the cancel has been seen and the server holds no jobs. A cancel reports
        // neither finish nor error and leaves no output file.
        waitFor { statuses.isNotEmpty() && server.jobIds.isEmpty() }
        assertEquals(listOf(Status.CONVERTING), statuses)
        assertTrue(server.jobIds.isEmpty())
        assertNull(finished.get())
        assertNull(error.get())
        assertFalse(output.exists())
    }

    /** Starts the job as ConversionProcess does, from the input's Uri string and the app config not yet read. */
    private fun convert(input: File, onProgress: (Int, Status) -> Unit): File {
        val output = File(context.filesDir, "out/clip.avi").apply { parentFile!!.mkdirs() }
        val uriFile = File(android.net.Uri.fromFile(input).toString())
        bridge.startConversion(ConvesionProcessBridgeData(uriFile, output, "mp4", "avi", onProgress, { finished.set(it) }, { error.set(it) }))
        return output
    }

    private fun clip(): File {
        val clip = File(context.cacheDir, "clip.mp4")
        // Makes a one-second, 64x48 test pattern with a sine tone, encoded as H.264 with AAC, as a
        // small real MP4 input; -y overwrites a clip left by an earlier test.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=10",
            "-f", "lavfi", "-i", "sine=duration=1", "-c:v", "libx264", "-c:a", "aac", "-shortest", clip.path)
        return clip
    }

    private fun probe(file: File): String =
        run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", file.path).trim()

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val text = process.inputStream.bufferedReader().readText()
        // stderr is merged into the output, and the output is the assertion message, so a failing
        // tool shows what it printed.
        assertEquals(text, 0, process.waitFor())
        return text
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 20 s without failing itself; the assertions that follow then report what
        // was missing.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
