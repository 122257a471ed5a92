/*
 * Supplies SettingsFragmentAdsDelegate instances to Dagger. get() pulls an AdsHelpers from the
 * stored provider and passes it to the delegate's constructor, so every call yields a new
 * delegate. create builds the factory from a provider, and newInstance builds a delegate from an
 * AdsHelpers already in hand.
 */
package com.zenvafen.videoconverter.settings;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator for {@link SettingsFragmentAdsDelegate} instances.
 */
public final class SettingsFragmentAdsDelegate_Factory implements Factory<SettingsFragmentAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public SettingsFragmentAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public SettingsFragmentAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static SettingsFragmentAdsDelegate_Factory create(
      Provider<AdsHelpers> adsHelpersProvider) {
    return new SettingsFragmentAdsDelegate_Factory(adsHelpersProvider);
  }

  public static SettingsFragmentAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new SettingsFragmentAdsDelegate(adsHelpers);
  }
}
