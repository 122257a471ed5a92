/*
 * Dagger factory for AlertDialogAdsDelegate. get asks the provider for an AdsHelpers on each call
 * and hands it to newInstance, which calls the constructor. create only wraps the provider.
 */
package com.zenvafen.videoconverter.home;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertDialogAdsDelegate_Factory implements Factory<AlertDialogAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public AlertDialogAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public AlertDialogAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static AlertDialogAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new AlertDialogAdsDelegate_Factory(adsHelpersProvider);
  }

  public static AlertDialogAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new AlertDialogAdsDelegate(adsHelpers);
  }
}
