/*
 * Base renderer that inflates a subclass-chosen layout and lets the subclass bind asset views. It
 * then attaches the NativeAd and puts the result in place of whatever the parent held. Subclasses
 * supply only the layout and the binding step.
 */
package com.sellevex.mediacion.admob.defaultrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

abstract class AdMobNativeAdRenderer(
    private val parent: ViewGroup
) : NativeAdRenderer<NativeAd> {

    override fun renderNativeAd(nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is inflated without a root, and if its root view is not a NativeAdView the
        // safe cast gives null.
        val nativeView = inflater.inflate(getLayout(), null)
            .let { it as? NativeAdView }

        // The parent is cleared even when the cast failed, leaving it empty in that case.
        parent.removeAllViews()
        nativeView?.let {
            setupNativeView(it, nativeAd)
            // Asset views are bound in setupNativeView first, so setNativeAd registers the ad
            // against views that are already assigned.
            it.setNativeAd(nativeAd)
            parent.addView(it)
        }
    }

    @LayoutRes abstract fun getLayout(): Int

    abstract fun setupNativeView(nativeView: NativeAdView, nativeAd: NativeAd)
}
