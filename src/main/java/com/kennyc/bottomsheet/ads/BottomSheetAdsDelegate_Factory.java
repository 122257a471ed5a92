/*
 * Builds a BottomSheetAdsDelegate on demand: get() pulls an AdsHelpers from the held provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.kennyc.bottomsheet.ads;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetAdsDelegate_Factory implements Factory<BottomSheetAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public BottomSheetAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public BottomSheetAdsDelegate get() {
    // Nothing is cached here, so each get() returns a new delegate and does a fresh AdsHelpers
    // lookup.
    return newInstance(adsHelpersProvider.get());
  }

  public static BottomSheetAdsDelegate_Factory create(
      Provider<AdsHelpers> adsHelpersProvider) {
    return new BottomSheetAdsDelegate_Factory(adsHelpersProvider);}

  public static BottomSheetAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new BottomSheetAdsDelegate(adsHelpers);}
}
