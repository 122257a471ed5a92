/*
 * Routes a conversion to the first registered Converter that accepts the input and output format
 * pair; if none does, it chains two conversions through an intermediate PDF kept in the app cache.
 * startConversion reports a starting PREPROCESSING tick and hands off to startConversionInterno,
 * which picks an engine on an IO coroutine and calls itself once for each leg of the chained
 * route. canConvert follows the same rules, so callers can check support before starting. The
 * intermediate PDF is deleted when the second leg finishes or when either leg fails.
 */
package com.sellevex.converters.general

import android.content.Context
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Format
import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.model.ConversionData
import com.sellevex.extensions.secureDelete
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * List order matters: the first converter whose canConvert accepts a pair is the one used.
 */
class GeneralConverter(private val context: Context, private val converters: List<Converter>) : Converter {

    companion object {
        /**
         * A millisecond timestamp and the extension are appended to this prefix, so conversions
         * started in different milliseconds get distinct files.
         */
        private const val INTERMEDIATE_TEMP_FILE = "intermediate_temp_file"
    }

    /**
     * Every wrapped converter is cancelled, because the one currently running is not tracked.
     */
    override fun cancelConversion() {
        converters.forEach { converter -> converter.cancelConversion() }
    }

    override fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (Int, Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // This tick is sent before validation, so a request with an empty input format still
        // reports 0 before its error.
        onConversionProgress(0, Status.PREPROCESSING)
        startConversionInterno(conversionData, onConversionProgress, onConversionFinish, onError)
    }

    internal fun startConversionInterno(
        conversionData: ConversionData,
        onConversionProgress: (Int, Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // Any throwable that escapes the IO coroutine is posted to the main dispatcher.
        // Non-Exception throwables are wrapped, so onError always receives an Exception.
        val handler = CoroutineExceptionHandler { _, exception ->
            GlobalScope.launch(Dispatchers.Main) {
                if (exception is Exception) {
                    onError(exception)
                } else {
                    onError(Exception(exception))
                }
            }
        }
        // This check runs before the coroutine is launched, so this error reaches onError
        // synchronously on the caller's thread.
        if (conversionData.selectedInputFormat.isEmpty()) {
            onError(ConverterException("selectedInputFormat vacio"))
            return
        }
        GlobalScope.launch(Dispatchers.IO.plus(handler)) {
            val converter = getConverter(
                conversionData.selectedInputFormat,
                conversionData.outputFormat,
            )
            if (converter != null) {
                converter.startConversion(
                    conversionData,
                    onConversionProgress,
                    onConversionFinish,
                    onError,
                )
            } else {
                // A PDF input is rejected here because routing it through PDF would repeat the
                // direct PDF-to-output lookup that just failed.
                if (conversionData.selectedInputFormat == Format.PDF.format || !canConvert(
                        conversionData.selectedInputFormat,
                        conversionData.outputFormat,
                    )
                ) {
                    onError(ConverterException("No hay motores para esta conversión ${conversionData.selectedInputFormat}-${conversionData.outputFormat}"))
                } else {
                    // No direct engine: convert to an intermediate PDF first, then from PDF to the target format
                    val tempFile = createIntermediateFile(Format.PDF.format)
                    startConversionInterno(
                        conversionData.copy(outputFormat = Format.PDF.format, destinationFile = tempFile),
                        { porcentaje, estado ->
                            var total = 100 / 3f
                            // First-leg progress fills one third of the bar, offset by status. For
                            // example, 50 while CONVERTING gives 16.67 + 33.33 = 50, and 30 while
                            // DOWNLOADING gives 10 + 66.67 = 76.
                            var parcial = porcentaje / 3f
                            when (estado) {
                                Status.CONVERTING -> parcial += total
                                Status.DOWNLOADING -> parcial += total * 2
                                else -> Unit
                            }
                            // All first-leg progress is labelled PREPROCESSING. The second leg
                            // passes onConversionProgress through unchanged, so its own
                            // percentages and statuses appear as they are.
                            onConversionProgress(parcial.toInt(), Status.PREPROCESSING)
                        },
                        { file ->
                            startConversionInterno(
                                conversionData.copy(selectedInputFormat = Format.PDF.format, sourceFile = file),
                                onConversionProgress,
                                { result ->
                                    tempFile.secureDelete()
                                    // The intermediate PDF is deleted before the final result is
                                    // handed over, and before an error of either leg.
                                    onConversionFinish(result)
                                },
                                { e -> tempFile.secureDelete(); onError(e) },
                            )
                        },
                        { e -> tempFile.secureDelete(); onError(e) },
                    )
                }
            }
        }
    }

    /**
     * For a non-PDF input with no direct engine, the result depends only on whether a
     * PDF-to-output engine exists. The recursion stops after one step because the second call has
     * PDF as its input.
     */
    override suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean {
        if (getConverter(inputFormat, outputFormat) != null) {
            return true
        }
        return if (inputFormat == Format.PDF.format) {
            false
        } else {
            canConvert(Format.PDF.format, outputFormat)
        }
    }

    /**
     * Returns the first match in list order, or null if none matches.
     */
    private suspend fun getConverter(inputFormat: String, outputFormat: String): Converter? =
        converters.firstOrNull { converter -> converter.canConvert(inputFormat, outputFormat) }

    private fun createIntermediateFile(extension: String) =
        createCacheFile(
            "${INTERMEDIATE_TEMP_FILE}_${System.currentTimeMillis()}.$extension",
        )

    private fun createCacheFile(name: String): File {
        // Files go in a Cache subdirectory of the app cache directory, which is created the first
        // time it is needed.
        val dir = File("${context.cacheDir}${File.separator}Cache")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File("$dir${File.separator}$name")
    }
}
