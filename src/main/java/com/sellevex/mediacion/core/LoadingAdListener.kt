/*
 * Generic over the delegate type, so one interface serves both interstitial and native loads.
 */
package com.sellevex.mediacion.core

/**
 * Told how a load of the delegate T ended.
 */
interface LoadingAdListener<T> {

    fun onAdLoaded(adDelegate: T)

    fun onAdLoadFailed(adDelegate: T, error: AdLoadError)

    enum class AdLoadError {
        NO_FILL, OTHER
    }
}
