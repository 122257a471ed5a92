/*
 * Builds a mediation delegate for native ads out of one AdMob delegate per ad unit, all rendering
 * into the same parent view.
 */
package com.zenvafen.videoconverter.ads

import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.pdfconverter.ads.NativeAdType

/**
 * Holds no state, so one instance can serve every screen; an empty unit list gives a mediation
 * delegate with no delegates to ask.
 */
class AdsHelpers {

    /**
     * One AdMob delegate per unit, asked in the order given, each rendering into the parent in
     * the format of the type.
     */
    fun createNativeBannerAds(parent: ViewGroup, adUnits: List<String>, nativeAdType: NativeAdType) =
        NativeAdMediationDelegate(adUnits.map { adUnit ->
            AdMobNativeAdDelegate(
                nativeAdRenderer = when (nativeAdType) {
                    // The when has no else branch, so it covers every NativeAdType and a new type
                    // stops compiling here until it gets a renderer. Each unit gets its own
                    // renderer instance.
                    NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
                    NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
                    NativeAdType.BANNER -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
                },
                adUnit = adUnit,
                nativeAdOptions = NativeAdOptions.Builder().build()
            )
        })
}
