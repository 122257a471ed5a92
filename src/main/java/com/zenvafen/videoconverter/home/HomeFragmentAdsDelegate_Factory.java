/*
 * Builds HomeFragmentAdsDelegate instances for Dagger. get() takes a fresh AdsHelpers from the
 * provider on every call and passes it through newInstance. create() wraps a provider in a new
 * factory.
 */
package com.zenvafen.videoconverter.home;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentAdsDelegate_Factory implements Factory<HomeFragmentAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HomeFragmentAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HomeFragmentAdsDelegate get() {
    // Whether this AdsHelpers is shared or new depends on the provider's scope.
    return newInstance(adsHelpersProvider.get());
  }

  public static HomeFragmentAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new HomeFragmentAdsDelegate_Factory(adsHelpersProvider);
  }

  public static HomeFragmentAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HomeFragmentAdsDelegate(adsHelpers);
  }
}
