/*
 * Loads and shows one AdMob interstitial at a time for the mediation layer. The delegate is its
 * own load callback, so the loaded ad and the listener wait in fields until showAd or onDestroy.
 * onCreate must come first: without an activity, loadAd asks for nothing and its listener is never
 * told.
 */
package com.sellevex.mediacion.admob

import android.app.Activity
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.sellevex.mediacion.core.ShowedAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class AdMobInterstitialAdDelegate(
        private val adUnit: String,
        private val adRequest: AdRequest = AdRequest.Builder().build()
) : InterstitialAdLoadCallback(), InterstitialAdDelegate {

    private var activity: Activity? = null
    private var loadingListener: LoadingAdListener<InterstitialAdDelegate>? = null
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(activity: Activity) {
        this.activity = activity
    }

    override fun loadAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        loadingListener = listener
        activity?.let { InterstitialAd.load(it, adUnit, adRequest, this) }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        loadingListener?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.e("Error charging Interstitial from AdMob: ${error.code}")
        // Only the no-fill code maps to NO_FILL; every other error code is reported as OTHER.
        loadingListener?.onAdLoadFailed(this, if (error.code == AdRequest.ERROR_CODE_NO_FILL) NO_FILL else OTHER)
    }

    override fun showAd(listener: ShowedAdListener): Boolean {
        val ad = interstitialAd ?: return false
        val activity = activity ?: return false
        // An interstitial shows once; the next one has to be loaded again.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            // Only dismissal is handled, so the listener hears when the user closes the ad, not
            // when it opens or fails to show.
            override fun onAdDismissedFullScreenContent() = listener.onAdShowed()
        })
        ad.show(activity)
        return true
    }

    override fun onDestroy() {
        // Dropping the activity stops a later loadAd from loading and lets the activity be
        // collected.
        activity = null
        loadingListener = null
        interstitialAd = null
    }
}
