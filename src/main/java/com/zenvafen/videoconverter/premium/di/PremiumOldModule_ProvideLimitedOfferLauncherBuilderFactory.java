/*
 * Builds a LimitedOfferPanelLauncher from a module and a Context provider. On each get(), the
 * Context is pulled from its provider first and then passed to the module's provide method, with
 * no caching in between. The module and provider fields are fixed at construction and never
 * reassigned.
 */
package com.zenvafen.videoconverter.premium.di;

import android.content.Context;

import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumOldModule module;

  private final Provider<Context> contextProvider;

  public PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory(PremiumOldModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    // The Context is resolved at call time rather than in the constructor, so the provider decides
    // which Context each launcher receives.
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumOldModule module, Provider<Context> contextProvider) {
    return new PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider. A null result from the module
   * raises a NullPointerException.
   */
  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(PremiumOldModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferLauncherBuilder(context));
  }
}
