/*
 * Holds the home screen's dialog native ads and an interstitial built on first onCreate, and
 * forwards the activity's lifecycle, preload and show requests to InterstitialsAdsDelegate.
 */
package com.zenvafen.videoconverter.home

import android.app.Activity
import com.sellevex.mediacion.core.ShowedAdListener
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.videoconverter.ads.InterstitialsAdsDelegate
import com.zenvafen.pdfconverter.ads.NativeAdType
import com.zenvafen.videoconverter.ads.NativeAdsDialogsDelegate
import javax.inject.Inject

class HomeActivityAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.custom_dialog_ad_id), NativeAdType.SMALL)

    private var interstitial: InterstitialsAdsDelegate? = null

    fun onCreate(activity: Activity) {

        // The interstitial is built only once, so a later onCreate keeps the ad unit resolved with
        // the first activity and just passes the new activity to the existing delegate's onCreate.
        if (interstitial == null) {
            interstitial = InterstitialsAdsDelegate(
                listOf(R.string.interstitial_id).map { activity.getString(it) },
                HomeActivity.ADS_ERROR_RETRY,
                HomeActivity.ADS_ERROR_RETRY_DELAY
            )

        }

        interstitial?.onCreate(activity)
    }

    fun onDestroy() {
        interstitial?.onDestroy()
    }

    /**
     * Before onCreate these calls do nothing, and showAd returns false because the null-safe call
     * yields null, which is not equal to true.
     */
    fun prepareInterstitialAd() {
        interstitial?.prepareInterstitialAd()
    }

    fun showAd(listener: ShowedAdListener): Boolean {
        return interstitial?.showAd(listener) == true
    }

}
