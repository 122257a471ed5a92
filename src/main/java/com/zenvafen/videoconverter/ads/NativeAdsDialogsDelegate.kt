/*
 * Builds, keeps and destroys native ads for dialog containers. provideNativeAd makes a mediation
 * delegate through AdsHelpers and starts loading it, and destroyNativeAd ends it.
 */
package com.zenvafen.videoconverter.ads

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.pdfconverter.ads.NativeAdType

/**
 * Gives each dialog that asks for it a native ad from the units, read from their string
 * resources with the context of the dialog's ad container. One delegate serves all the dialogs
 * of a screen, so each container keeps its own ad until the dialog lets it go.
 */
class NativeAdsDialogsDelegate(
    private val adsHelpers: AdsHelpers,
    private val adUnits: List<Int>,
    private val nativeAdType: NativeAdType
) : CustomDialog.ProvideNativeAdDelegateListener {

    /**
     * Holds each container's delegate so destroyNativeAd can find and end the right one.
     */
    private val nativeAds = HashMap<ViewGroup, NativeAdMediationDelegate>()

    override fun provideNativeAd(adContainer: ViewGroup) {
        val nativeAd = adsHelpers.createNativeBannerAds(
            adContainer,
            adUnits.map { adContainer.context.getString(it) },
            nativeAdType
        )
        nativeAds[adContainer] = nativeAd
        nativeAd.onCreate(adContainer.context)
        // Each AdMob unit logs its own failure; the dialog shows no more than an empty container.
        nativeAd.loadAd(null)
    }

    override fun destroyNativeAd(adContainer: ViewGroup) {
        // A container with no ad, or one whose ad is already destroyed, finds nothing to remove,
        // so the call does nothing.
        nativeAds.remove(adContainer)?.onDestroy()
    }
}
