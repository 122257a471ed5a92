/*
 * Dagger factory for SettingsActivityAdsDelegate. create wraps an AdsHelpers provider, get builds
 * a new delegate from whatever that provider returns, and newInstance builds one directly from a
 * ready AdsHelpers.
 */
package com.zenvafen.videoconverter.settings;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsActivityAdsDelegate_Factory implements Factory<SettingsActivityAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public SettingsActivityAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public SettingsActivityAdsDelegate get() {
    // Builds a new delegate on every call; whether its AdsHelpers is shared depends on the
    // provider.
    return newInstance(adsHelpersProvider.get());
  }

  public static SettingsActivityAdsDelegate_Factory create(
      Provider<AdsHelpers> adsHelpersProvider) {
    return new SettingsActivityAdsDelegate_Factory(adsHelpersProvider);
  }

  public static SettingsActivityAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new SettingsActivityAdsDelegate(adsHelpers);
  }
}
