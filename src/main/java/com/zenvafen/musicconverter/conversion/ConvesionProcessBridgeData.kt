/*
 * Holds the input and destination files, the two format strings and the three callbacks that one
 * startConversion call needs.
 */
package com.zenvafen.musicconverter.conversion

import com.sellevex.converters.core.Status
import java.io.File

/**
 * onError may receive null, which is how a failed config download is reported.
 */
class ConvesionProcessBridgeData(val inputFile: File,
                                 val fileDestination: File,
                                 val inputFormat: String,
                                 val outputFormat: String,
                                 val onConversionProgress: (progress: Int, status: Status) -> Unit,
                                 val onConversionFinish: (file: File) -> Unit,
                                 val onError: (exception: Exception?) -> Unit)
