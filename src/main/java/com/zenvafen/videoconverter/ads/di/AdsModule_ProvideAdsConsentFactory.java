/*
 * Supplies the ads consent manager to the dependency graph by passing the context from its
 * provider to AdsModule.provideAdsConsent.
 */
package com.zenvafen.videoconverter.ads.di;

import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAdsConsentFactory implements Factory<GoogleMobileAdsConsentManager> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  public AdsModule_ProvideAdsConsentFactory(AdsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the context and calls the module on every get(); any single shared instance comes
   * from scoping outside this class.
   */
  @Override
  public GoogleMobileAdsConsentManager get() {
    return provideAdsConsent(module, contextProvider.get());
  }

  public static AdsModule_ProvideAdsConsentFactory create(AdsModule module,
      Provider<Context> contextProvider) {
    return new AdsModule_ProvideAdsConsentFactory(module, contextProvider);
  }

  /**
   * Lets code that already holds a module and a context build the manager directly; a null from
   * the module throws instead of being returned.
   */
  public static GoogleMobileAdsConsentManager provideAdsConsent(AdsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsConsent(context));
  }
}
