/*
 * Builds a small native banner ad for the settings screen by passing a container layout and a
 * single ad ID to AdsHelpers.
 */
package com.zenvafen.videoconverter.settings

import android.view.ViewGroup

import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.pdfconverter.ads.NativeAdType

import javax.inject.Inject

class SettingsActivityAdsDelegate @Inject constructor(
        private val adsHelpers: AdsHelpers
) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        return adsHelpers.createNativeBannerAds(
                layout,
                listOf(R.string.setting_native_ad_id).map { layout.context.getString(it) },
                NativeAdType.SMALL
        )
    }
}
