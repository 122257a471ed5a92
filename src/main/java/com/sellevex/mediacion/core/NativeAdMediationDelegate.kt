/*
 * Wraps a list of native ad delegates as one: onCreate and onDestroy fan out to every delegate,
 * and a load walks the list by index, each failure moving on to the next delegate.
 */
package com.sellevex.mediacion.core

import android.content.Context
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL

/**
 * Asks its delegates in order and stops at the first that fills; when none fills, the listener
 * hears NO_FILL once.
 */
class NativeAdMediationDelegate(
    private val delegates: List<NativeAdDelegate>
) : NativeAdDelegate {

    /**
     * Holds the caller of the latest loadAd so the nested callbacks of every step can report to
     * it; once onDestroy clears it, later answers reach no one.
     */
    private var loadingListener: LoadingAdListener<NativeAdDelegate>? = null

    override fun onCreate(context: Context) {
        delegates.forEach { it.onCreate(context) }
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        loadingListener = listener
        loadFrom(0)
    }

    private fun loadFrom(index: Int) {
        val delegate = delegates.getOrNull(index)
        if (delegate == null) {
            // Reached when the index runs past the end, so an empty list fails at once.
            loadingListener?.onAdLoadFailed(this, NO_FILL)
            return
        }
        delegate.loadAd(object : LoadingAdListener<NativeAdDelegate> {
            override fun onAdLoaded(adDelegate: NativeAdDelegate) {
                loadingListener?.onAdLoaded(adDelegate)
            }

            override fun onAdLoadFailed(adDelegate: NativeAdDelegate, error: LoadingAdListener.AdLoadError) {
                loadFrom(index + 1)
            }
        })
    }

    override fun onDestroy() {
        loadingListener = null
        delegates.forEach { it.onDestroy() }
    }
}
