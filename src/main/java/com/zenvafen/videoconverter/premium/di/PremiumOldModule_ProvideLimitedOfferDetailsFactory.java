/*
 * Supplies a PremiumDetails for the limited offer by delegating to PremiumOldModule. Each get()
 * call runs the module method again, so whether callers share one object depends on that method,
 * not on this class.
 */
package com.zenvafen.videoconverter.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideLimitedOfferDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    // Routes through the static helper so injected and direct callers share the same null check.
    return provideLimitedOfferDetails(module);
  }

  public static PremiumOldModule_ProvideLimitedOfferDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideLimitedOfferDetailsFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException, not later at the point of use.
   */
  public static PremiumDetails provideLimitedOfferDetails(PremiumOldModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferDetails());
  }
}
