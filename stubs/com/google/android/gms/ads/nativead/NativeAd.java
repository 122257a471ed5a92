// Stand-in for Google Mobile Ads' NativeAd: the loaded ad's assets (never delivered here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
