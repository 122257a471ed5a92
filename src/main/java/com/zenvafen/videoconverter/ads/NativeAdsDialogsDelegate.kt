package com.zenvafen.videoconverter.ads

import android.view.ViewGroup
import com.zenvafen.pdfconverter.ads.NativeAdType

/**
 * Gives each dialog that asks for it a native ad from the units, read from their string
 * resources with the context of the dialog's ad layout.
 */
class NativeAdsDialogsDelegate(
    private val adsHelpers: AdsHelpers,
    private val adUnits: List<Int>,
    private val nativeAdType: NativeAdType
) {

    fun getNativeAd(layout: ViewGroup) = adsHelpers.createNativeBannerAds(
        layout,
        adUnits.map { layout.context.getString(it) },
        nativeAdType
    )
}
