/*
 * Builds HomeActivityAdsDelegate instances for Dagger. get() takes a fresh AdsHelpers from the
 * provider on every call and passes it through newInstance. create() wraps a provider in a new
 * factory.
 */
package com.zenvafen.videoconverter.home;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityAdsDelegate_Factory implements Factory<HomeActivityAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HomeActivityAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HomeActivityAdsDelegate get() {
    // Whether this AdsHelpers is shared or new depends on the provider's scope.
    return newInstance(adsHelpersProvider.get());
  }

  public static HomeActivityAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new HomeActivityAdsDelegate_Factory(adsHelpersProvider);
  }

  public static HomeActivityAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HomeActivityAdsDelegate(adsHelpers);
  }
}
