/*
 * Supplies the AdsHelper for native ads by calling provideAdsHelper on the ApplicationModule it
 * holds. Each get() runs the module method again, and a null result fails with a
 * NullPointerException. The static provideAdsHelper applies the same check without a factory
 * instance.
 */
package com.zenvafen.videoconverter.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.pdfconverter.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAdsHelperFactory implements Factory<AdsHelper<UnifiedNativeAd>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAdsHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AdsHelper<UnifiedNativeAd> get() {
    return provideAdsHelper(module);
  }

  public static ApplicationModule_ProvideAdsHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAdsHelperFactory(module);
  }

  public static AdsHelper<UnifiedNativeAd> provideAdsHelper(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsHelper());
  }
}
