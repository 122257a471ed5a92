/*
 * Implements AdsHelper on AdMob. Each factory method returns a new delegate built from the given
 * ad unit and a fresh default AdRequest. Banners use the standard BANNER size, and the variant
 * that takes a parent uses the default delegate that receives the container view. Native ads
 * either get a built-in renderer chosen from NativeAdType or use the caller's renderer, and their
 * video starts muted only when the caller asks for it.
 */
package com.zenvafen.pdfconverter.ads

import android.content.Context
import android.view.ViewGroup
import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdsHelperImpl : AdsHelper<UnifiedNativeAd> {

    /**
     * SMALL and MEDIUM map to their own renderers, and every other value, BANNER included, falls
     * to the banner renderer.
     */
    private fun selectDefaultRenderer(parent: ViewGroup, nativeAdType: NativeAdType): NativeAdRenderer<UnifiedNativeAd> {
        return when (nativeAdType) {
            NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
            NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
            else -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
        }
    }

    /**
     * Native video starts muted, and all other native options keep their defaults.
     */
    private fun videoConfiguration(): NativeAdOptions {
        val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
        return NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
    }

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate {
            return AdMobInterstitialAdDelegate(
                    adUnit = adUnit,
                    adRequest = AdRequest.Builder().build()
            )
    }

    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate {
            return AdMobBannerAdDefaultDelegate(
                    parent = parent,
                    adSize = AdSize.BANNER,
                    adUnit = adUnit,
                    adRequest = AdRequest.Builder().build()
            )
    }

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate {
            return AdMobBannerAdDelegate(
                    adSize = AdSize.BANNER,
                    adUnit = adUnit,
                    adRequest = AdRequest.Builder().build()
            )
    }

    override fun getNativeAdDelegate(parent: ViewGroup,
                                     nativeAdType: NativeAdType,
                                     adUnit: String,
                                     videoConfigurationEnabled: Boolean): NativeAdDelegate {
            return AdMobNativeAdDelegate(
                    nativeAdRenderer = selectDefaultRenderer(parent, nativeAdType),
                    adUnit = adUnit,
                    adOptions = if (videoConfigurationEnabled) videoConfiguration() else NativeAdOptions.Builder().build(),
                    adRequest = AdRequest.Builder().build()
            )
    }

    override fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>, adUnit: String): NativeAdDelegate {
            // The caller's renderer is used as given, and no video options are set on this path.
            return AdMobNativeAdDelegate(
                    nativeAdRenderer = nativeAdRenderer,
                    adUnit = adUnit,
                    adOptions = NativeAdOptions.Builder().build(),
                    adRequest = AdRequest.Builder().build()
            )
    }

    override fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean) {

    }
}
