/*
 * Supplies AdsHelpers to the dependency graph by calling AdsModule.provideAdsHelper each time
 * get() runs.
 */
package com.zenvafen.videoconverter.ads.di;

import com.zenvafen.videoconverter.ads.AdsHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsHelperFactory implements Factory<AdsHelpers> {
  private final AdsModule module;

  public AdsModule_ProvideAdsHelperFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsHelpers get() {
    return provideAdsHelper(module);
  }

  public static AdsModule_ProvideAdsHelperFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsHelperFactory(module);
  }

  /**
   * A null from the module throws here, so callers never receive a null AdsHelpers.
   */
  public static AdsHelpers provideAdsHelper(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsHelper());
  }
}
