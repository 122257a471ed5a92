/*
 * Exposes PremiumOffiwizModule.provideDetailedConstants as a Factory. Nothing caches the result
 * here, so every get() calls the module method again.
 */
package com.priridex.premium.offiwiz.dependencyInjection;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOffiwizModule_ProvideDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumOffiwizModule module;

  public PremiumOffiwizModule_ProvideDetailedConstantsFactory(PremiumOffiwizModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(module.provideDetailedConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailedConstants> create(PremiumOffiwizModule module) {
    return new PremiumOffiwizModule_ProvideDetailedConstantsFactory(module);}
}
