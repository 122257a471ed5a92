/*
 * Adapts an AdMob native AdLoader to the mediation NativeAdDelegate contract, acting as its own
 * AdListener and OnNativeAdLoadedListener. onCreate builds the loader and loadAd stores the
 * listener and then starts a request. AdMob calls back into this object, which either renders the
 * ad and reports success or maps the error to NO_FILL or OTHER. loadAd does nothing before
 * onCreate or after onDestroy, because adLoader is null then.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdOptions
import timber.log.Timber

class AdMobNativeAdDelegate(
        private val nativeAdRenderer: NativeAdRenderer<NativeAd>,
        private val adUnit: String,
        private val nativeAdOptions: NativeAdOptions,
        private val adRequest: AdRequest = AdRequest.Builder().build()
) : AdListener(), NativeAdDelegate, OnNativeAdLoadedListener {

    /**
     * Only the latest listener is kept, so a second loadAd redirects callbacks for any earlier
     * request to the new listener.
     */
    private var loadingListener: LoadingAdListener<NativeAdDelegate>? = null
    private var adLoader: AdLoader? = null

    override fun onCreate(context: Context) {
        adLoader = AdLoader.Builder(context, adUnit)
                .forNativeAd(this)
                .withAdListener(this)
                .withNativeAdOptions(nativeAdOptions)
                .build()
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        loadingListener = listener
        adLoader?.loadAd(adRequest)
    }

    override fun onDestroy() {
        adLoader = null
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.e("Error charging NativeAd from AdMob: ${error.code}")
        // Only AdMob's no-fill code becomes NO_FILL; every other code, such as network or internal
        // errors, is reported as OTHER.
        if (error.code == AdRequest.ERROR_CODE_NO_FILL) {
            loadingListener?.onAdLoadFailed(this, NO_FILL)
        } else {
            loadingListener?.onAdLoadFailed(this, OTHER)
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // The ad is rendered and reported only when isLoading is false; while it is true, or after
        // onDestroy has nulled adLoader, the check fails and the ad is silently dropped.
        if (adLoader?.isLoading == false) {
            Timber.d("NativeAd cargado correctamente por AdMob")
            nativeAdRenderer.renderNativeAd(ad)
            loadingListener?.onAdLoaded(this)
        }
    }

}
