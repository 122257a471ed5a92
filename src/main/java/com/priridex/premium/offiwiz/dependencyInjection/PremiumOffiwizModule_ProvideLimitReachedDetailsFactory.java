/*
 * Wraps PremiumOffiwizModule.provideLimitReachedDetails as a Factory of PremiumDetails. Each get()
 * delegates straight to the module with no caching.
 */
package com.priridex.premium.offiwiz.dependencyInjection;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOffiwizModule_ProvideLimitReachedDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOffiwizModule module;

  public PremiumOffiwizModule_ProvideLimitReachedDetailsFactory(PremiumOffiwizModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideLimitReachedDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumDetails> create(PremiumOffiwizModule module) {
    return new PremiumOffiwizModule_ProvideLimitReachedDetailsFactory(module);}
}
