/*
 * Creates FolderSingleAdsDelegate instances for injection, each one built around the AdsHelpers
 * the provider returns.
 */
package com.zenvafen.videoconverter.folder.single;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderSingleAdsDelegate_Factory implements Factory<FolderSingleAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public FolderSingleAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public FolderSingleAdsDelegate get() {
    // Each get() builds a new delegate; nothing here caches it.
    return newInstance(adsHelpersProvider.get());
  }

  public static FolderSingleAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new FolderSingleAdsDelegate_Factory(adsHelpersProvider);
  }

  /**
   * Lets code that already holds an AdsHelpers make the delegate without a provider.
   */
  public static FolderSingleAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new FolderSingleAdsDelegate(adsHelpers);
  }
}
