/*
 * Creates the medium native ad shown inside an alert dialog, resolving the panel conversion ad
 * unit string with the layout's context before passing it to AdsHelpers.
 */
package com.zenvafen.videoconverter.home

import android.view.ViewGroup
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.pdfconverter.ads.NativeAdType
import javax.inject.Inject

class AlertDialogAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {

    fun getNativeAdForDialog(layout: ViewGroup) = adsHelpers.createNativeBannerAds(
        layout,
        listOf(R.string.panel_conversion_ad_id).map { layout.context.getString(it) },
        NativeAdType.MEDIUM
    )
}
