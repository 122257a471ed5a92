/*
 * Supplies settings-fragment dialogs with small native ads, built through AdsHelpers from one
 * dialog ad ID resource.
 */
package com.zenvafen.videoconverter.settings

import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.ads.AdsHelpers
import com.zenvafen.pdfconverter.ads.NativeAdType
import com.zenvafen.videoconverter.ads.NativeAdsDialogsDelegate

import javax.inject.Inject

class SettingsFragmentAdsDelegate @Inject constructor(
        private val adsHelpers: AdsHelpers
) {
    /**
     * Passes the resource ID itself, not a resolved string, and is created once per delegate
     * instance.
     */
    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.custom_dialog_ad_id), NativeAdType.SMALL)
}
