/*
 * Declares a factory for ad delegates: interstitials, banners with or without a parent view, and
 * native ads built either from a preset size type or from a renderer the caller supplies, where T
 * is the native ad object that renderer draws.
 */
package com.zenvafen.pdfconverter.ads

import android.content.Context
import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

interface AdsHelper<T> {

    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate

    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate

    fun getBannerDelegate(adUnit: String): BannerAdDelegate

    fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String, videoConfigurationEnabled: Boolean): NativeAdDelegate

    fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<T>, adUnit: String): NativeAdDelegate

    fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean)

}
