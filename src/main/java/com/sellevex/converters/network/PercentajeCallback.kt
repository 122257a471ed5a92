/*
 * Listener for percent updates, completion and failure.
 */
package com.sellevex.converters.network

interface PercentajeCallback {
    fun onUpdate(percent: Int)
    fun onFinish()
    fun onFailure(e: Exception)
}
