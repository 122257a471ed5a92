/*
 * The contract shared by conversion engines, so callers drive any of them the same way.
 */
package com.sellevex.converters.core

import com.sellevex.converters.model.ConversionData
import java.io.File

/**
 * A conversion engine. startConversion returns at once; the work reports progress and ends with
 * exactly one of onConversionFinish or onError, or with neither once cancelled.
 */
interface Converter {

    fun cancelConversion()

    fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (Int, Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    )

    /**
     * Asks whether one format can be converted to another, suspending while it finds out.
     */
    suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean
}
