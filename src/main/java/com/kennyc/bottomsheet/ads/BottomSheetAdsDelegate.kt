/*
 * Lets a bottom sheet get a native banner ad by handing a layout and one ad id to the injected
 * AdsHelpers.
 */
package com.kennyc.bottomsheet.ads

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.pdfconverter.ads.NativeAdType
import javax.inject.Inject

class BottomSheetAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    fun getNativeAd(layout: ViewGroup, adId: String): NativeAdMediationDelegate {
        // The single id is wrapped in a list, and the banner type is fixed.
        return adsHelpers.createNativeBannerAds(
            layout,
            listOf(adId),
            NativeAdType.BANNER
        )
    }

}
