/*
 * Supplies the home fragment's native ads: small dialog ads, a small history ad and a bottom
 * banner. Both layout ads go through one private helper.
 */
package com.zenvafen.videoconverter.home

import android.view.ViewGroup
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.pdfconverter.ads.NativeAdType
import com.zenvafen.videoconverter.ads.NativeAdsDialogsDelegate
import javax.inject.Inject

class HomeFragmentAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {

    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.custom_dialog_ad_id), NativeAdType.SMALL)

    fun getNativeAd(layout: ViewGroup) = createNativeAd(
        layout,
        listOf(R.string.history_native_ad_id),
        NativeAdType.SMALL
    )

    fun getNativeBottomAd(layout: ViewGroup) = createNativeAd(
        layout,
        listOf(R.string.bottom_native_banner_ad_id),
        NativeAdType.BANNER
    )

    /**
     * Maps each resource id to its string with the layout's context, keeping list order, then asks
     * AdsHelpers for a native banner ad of the given type.
     */
    private fun createNativeAd(layout: ViewGroup, adUnits: List<Int>, adType: NativeAdType) = adsHelpers.createNativeBannerAds(
        layout,
        adUnits.map { layout.context.getString(it) },
        adType
    )
}
