/*
 * Builds an AdsHelperBase from an AdsHelper for native ads. get() first pulls the helper from
 * adsHelperProvider and then hands it to ApplicationModule.providesAdsHelperBase. A null result
 * from the module fails with a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.pdfconverter.ads.AdsHelper;
import com.zenvafen.pdfconverter.ads.AdsHelperBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAdsHelperBaseFactory implements Factory<AdsHelperBase> {
  private final ApplicationModule module;

  private final Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider;

  public ApplicationModule_ProvidesAdsHelperBaseFactory(
      ApplicationModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    this.module = module;
    this.adsHelperProvider = adsHelperProvider;
  }

  @Override
  public AdsHelperBase get() {
    // The provider is asked on every call, so whether the same helper is reused depends on how
    // that provider was set up.
    return providesAdsHelperBase(module, adsHelperProvider.get());
  }

  public static ApplicationModule_ProvidesAdsHelperBaseFactory create(
      ApplicationModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    return new ApplicationModule_ProvidesAdsHelperBaseFactory(module, adsHelperProvider);
  }

  public static AdsHelperBase providesAdsHelperBase(
      ApplicationModule instance, AdsHelper<UnifiedNativeAd> adsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdsHelperBase(adsHelper));
  }
}
