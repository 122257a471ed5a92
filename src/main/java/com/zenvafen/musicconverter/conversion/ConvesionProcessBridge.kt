/*
 * Runs a file conversion through the converter library and relays its progress, result and errors
 * to the callbacks in a ConvesionProcessBridgeData. startConversion works on an IO coroutine and
 * first checks the remote app config; if the config is missing it downloads it and calls itself
 * again. Once the config is ready it copies the input to a cache file and hands a ConversionData
 * to a lazily built GeneralConverter. On success the output file is announced to the media
 * scanner. Both entry points check isAppConfigReady before the converter is first used, because
 * building it reads a key from the config.
 */
package com.zenvafen.musicconverter.conversion

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.sellevex.converters.cloud.CloudConverter
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.general.GeneralConverter
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper
import com.zenvafen.videoconverter.util.PrefUtil
import io.reactivex.observers.DisposableCompletableObserver
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ConvesionProcessBridge(private val context: Context,
                             val prefUtil: PrefUtil,
                             val appConfigServiceRxWrapper: AppConfigServiceRxWrapper) {

    /**
     * Built on first access and reused by later conversions and cancellations; building it reads
     * appConfig.
     */
    private val converter: Converter by lazy {
        GeneralConverter(context, getConverters())
    }

    private fun getConverters(): List<Converter> {
        val converters = mutableListOf<Converter>()
        converters.add(CloudConverter(context, prefUtil.appConfig.keys.cloudConvertKeyV2, false, false))
        return converters
    }

    fun cancelConversion() {
        // Until the config is ready no conversion can have reached the converter, so this skip
        // avoids building one just to cancel it.
        if (prefUtil.isAppConfigReady())
            converter.cancelConversion()
    }

    fun startConversion(data: ConvesionProcessBridgeData) {
        // Only converter errors are reported to the caller; anything else is rethrown
        val handler = CoroutineExceptionHandler { _, exception ->
            if (exception !is ConverterException) throw exception
            // Errors are delivered on the main thread, so onError can touch views.
            GlobalScope.launch(Dispatchers.Main) {
                logExceptionTimber(exception)
                data.onError.invoke(exception)
            }
        }
        // The handler is only reached by exceptions that escape this coroutine; errors passed to
        // the converter's error callback go straight to onError instead.
        GlobalScope.launch(Dispatchers.IO + handler) {
            if (!prefUtil.isAppConfigReady()) {
                // Retry the conversion once the remote config has been downloaded
                appConfigServiceRxWrapper.downloadConfigIfNeeded(object : DisposableCompletableObserver() {
                    // Re-entering with the same data launches a new coroutine that checks the
                    // config again before converting.
                    override fun onComplete() = startConversion(data)
                    // A failed config download reaches the caller as a null exception.
                    override fun onError(e: Throwable) { data.onError.invoke(null) }
                })
                // Ends this coroutine; any retry happens in the observer above.
                return@launch
            }

            // The converter is given a cached copy of the input, not data.inputFile itself.
            val file = ConverterFileUtil.createCacheFile(data.inputFile, context)
            val conversionData =
                ConversionData(
                    data.inputFormat,
                    data.outputFormat,
                    data.fileDestination,
                    file
                )

            converter.startConversion(
                conversionData,
                data.onConversionProgress,
                { fileOut -> sendConversionFinish(fileOut, data.onConversionProgress, data.onConversionFinish) },
                { exception ->
                    exception?.let { logExceptionTimber(it) }
                    // This may pass null, as the config-failure path above does.
                    data.onError.invoke(exception)
                }
            )
        }
    }

    /**
     * Swallowing a logging failure lets the original error still reach onError.
     */
    private fun logExceptionTimber(exception: Exception) {
        try {
            Timber.tag("Error conversion").e(exception)
        } catch (e: Exception) {
        }
    }

    private fun sendConversionFinish(file: File,
                                     onConversionProgress: (progress: Int, status: Status) -> Unit,
                                     onConversionFinish: (file: File) -> Unit) {
        // The caller gets the finished file first, then a final update of 100 with
        // Status.FINISHED.
        onConversionFinish(file)
        onConversionProgress(100, Status.FINISHED)

        // No MIME types and no completion callback are passed, so this scan request is not tracked
        // further.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.toString()), null, null
        )
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
    }

}
