/*
 * Dagger factory for the limit-reached PremiumDetails. Each get calls
 * PremiumOldModule.provideLimitReachedDetails and returns the result, which
 * PremiumOldModule_ProvideConversationPanelVMFactoryFactory can take as its last details argument.
 */
package com.zenvafen.videoconverter.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideLimitReachedDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideLimitReachedDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitReachedDetails(module);
  }

  public static PremiumOldModule_ProvideLimitReachedDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideLimitReachedDetailsFactory(module);
  }

  public static PremiumDetails provideLimitReachedDetails(PremiumOldModule instance) {
    // A null result from the module method throws here instead of being handed on to the panel
    // view-model factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitReachedDetails());
  }
}
