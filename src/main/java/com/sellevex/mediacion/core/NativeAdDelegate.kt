/*
 * The native counterpart of InterstitialAdDelegate, taking a Context instead of an Activity.
 */
package com.sellevex.mediacion.core

import android.content.Context

/**
 * Loads native ads from one source into the view its renderer owns.
 */
interface NativeAdDelegate {

    fun onCreate(context: Context)

    fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?)

    fun onDestroy()
}
