package com.sellevex.converters.network

import java.io.File

/***
 * This class returns the progress of a download and the result of the request
 */
sealed class Download {
    /**
     * Sealed, so a when over these three cases can be exhaustive.
     */
    data class Progress(val percent: Int) : Download()
    data class Finished(val file: File) : Download()
    data class Error(val exception: Exception) : Download()
}
