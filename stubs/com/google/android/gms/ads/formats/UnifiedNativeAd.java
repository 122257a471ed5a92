// Stand-in for Google Mobile Ads' older UnifiedNativeAd type, which the folder list only tests for.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
