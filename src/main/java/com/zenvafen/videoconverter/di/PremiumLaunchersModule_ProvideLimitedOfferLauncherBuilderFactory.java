/*
 * Supplies a LimitedOfferPanelLauncher: get() fetches a Context from contextProvider and passes it
 * to PremiumLaunchersModule.provideLimitedOfferLauncherBuilder. The context is requested again on
 * each call, and a null launcher from the module fails with a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import android.content.Context;

import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumLaunchersModule module;

  /**
   * Source of the Context. Which context it yields is decided where this provider is supplied, not
   * in this class.
   */
  private final Provider<Context> contextProvider;

  public PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
        module, contextProvider);
  }

  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(
      PremiumLaunchersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferLauncherBuilder(context));
  }
}
