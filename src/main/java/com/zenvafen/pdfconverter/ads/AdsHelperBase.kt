/*
 * Wraps an AdsHelper that is fixed to AdMob's UnifiedNativeAd type.
 */
package com.zenvafen.pdfconverter.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdsHelperBase(val adsHelper: AdsHelper<UnifiedNativeAd>)
