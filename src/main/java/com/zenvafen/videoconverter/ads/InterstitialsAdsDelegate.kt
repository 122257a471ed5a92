/*
 * Turns a list of ad units into AdMob interstitial delegates tied to an activity's lifecycle.
 * onCreate builds them and starts loading, onDestroy tears them down, and showAd shows whichever
 * ad loaded first in unit order.
 */
package com.zenvafen.videoconverter.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import timber.log.Timber

/**
 * Keeps an interstitial ready: it loads on onCreate and again on prepareInterstitialAd, asks the
 * units in order and, when none fills, starts over after retryDelay, at most retries times.
 */
class InterstitialsAdsDelegate(
    private val adUnits: List<String>,
    private val retries: Int,
    private val retryDelay: Long
) {

    private val handler = Handler(Looper.getMainLooper())
    private var delegates: List<InterstitialAdDelegate> = emptyList()
    /**
     * Counts the passes that ended with every unit failed since the last prepareInterstitialAd.
     */
    private var failedRounds = 0

    fun onCreate(activity: Activity) {
        delegates = adUnits.map { AdMobInterstitialAdDelegate(adUnit = it) }
        delegates.forEach { it.onCreate(activity) }
        prepareInterstitialAd()
    }

    fun onDestroy() {
        // Cancels any scheduled retry so that no load starts after the delegates are destroyed.
        handler.removeCallbacksAndMessages(null)
        delegates.forEach { it.onDestroy() }
        delegates = emptyList()
    }

    fun prepareInterstitialAd() {
        // Drops a pending retry and resets the count, so each call gets the full number of
        // retries.
        handler.removeCallbacksAndMessages(null)
        failedRounds = 0
        loadFrom(0)
    }

    private fun loadFrom(index: Int) {
        val delegate = delegates.getOrNull(index)
        if (delegate == null) {
            // The postfix increment compares before it counts. With retries = 2, the first two
            // failed passes each post a new pass and the third stops, so at most 1 + retries
            // passes run. With retries = 0, nothing is retried.
            if (delegates.isNotEmpty() && failedRounds++ < retries) {
                handler.postDelayed({ loadFrom(0) }, retryDelay)
            }
            return
        }
        delegate.loadAd(object : LoadingAdListener<InterstitialAdDelegate> {
            override fun onAdLoaded(adDelegate: InterstitialAdDelegate) {
                Timber.d("Interstitial cargado correctamente mediante: %s", adDelegate)
            }

            override fun onAdLoadFailed(adDelegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) {
                // Only a failure moves on to the next unit; a loaded ad ends the chain and leaves
                // later units unloaded.
                loadFrom(index + 1)
            }
        })
    }

    /**
     * Shows the first loaded ad; false when none is loaded.
     */
    fun showAd(listener: ShowedAdListener): Boolean = delegates.any { it.showAd(listener) }
}
