/*
 * Builds native ads for the single-folder screen: small ads for custom dialogs, a bottom banner
 * and a small in-content ad. Each one resolves its ad unit string resource with the layout's
 * context before calling AdsHelpers.
 */
package com.zenvafen.videoconverter.folder.single

import android.view.ViewGroup
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.pdfconverter.ads.NativeAdType
import com.zenvafen.videoconverter.ads.NativeAdsDialogsDelegate
import javax.inject.Inject

class FolderSingleAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {

    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.custom_dialog_ad_id), NativeAdType.SMALL)

    /**
     * Ids are resolved through the view's own context; the one-element lists fit the list-taking
     * AdsHelpers API.
     */
    fun getNativeAdBottom(layout: ViewGroup) = adsHelpers.createNativeBannerAds(
        layout,
        listOf(R.string.bottom_native_banner_ad_id).map { layout.context.getString(it) },
        NativeAdType.BANNER
    )

    fun getNativeAd(layout: ViewGroup) = adsHelpers.createNativeBannerAds(
        layout,
        listOf(R.string.folder_native_ad_id).map { layout.context.getString(it) },
        NativeAdType.SMALL
    )
}
