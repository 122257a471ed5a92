/*
 * Three AdMob native renderers that fill the view the same way and differ only in their layout.
 */
package com.sellevex.mediacion.admob.defaultrenderers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sellevex.mediacion.R

/**
 * The small native ad: its headline under an "Ad" mark. The big and banner renderers only change
 * the layout.
 */
open class AdMobDefaultNativeAdAppInstallRenderer(parent: ViewGroup) : AdMobNativeAdRenderer(parent) {

    override fun getLayout() = R.layout.ad_native_small

    override fun setupNativeView(nativeView: NativeAdView, nativeAd: NativeAd) {
        (nativeView.findViewById<View>(R.id.ad_headline) as TextView).text = nativeAd.headline
    }
}

/**
 * Overriding only getLayout keeps the parent's setupNativeView.
 */
class AdMobDefaultNativeAdAppInstallBigRenderer(parent: ViewGroup) : AdMobDefaultNativeAdAppInstallRenderer(parent) {
    override fun getLayout() = R.layout.ad_native_big
}

class AdMobDefaultNativeAdAppInstallBannerRenderer(parent: ViewGroup) : AdMobDefaultNativeAdAppInstallRenderer(parent) {
    override fun getLayout() = R.layout.ad_native_banner
}
