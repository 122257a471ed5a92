/*
 * Has a single method, so callers may pass it as a lambda.
 */
package com.sellevex.mediacion.core

/**
 * Told when a full-screen ad that was shown has been closed.
 */
fun interface ShowedAdListener {
    fun onAdShowed()
}
