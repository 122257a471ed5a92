package com.sellevex.converters.network

/***
 * This class returns the progress of an upload and the result of the request
 */
sealed class Upload {
    data class Progress(val percent: Int) : Upload()
    /**
     * Not a data class, so no two Finished instances are ever equal.
     */
    class Finished : Upload()
    data class Error(val exception: Exception) : Upload()
}
