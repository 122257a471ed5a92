/*
 * Supplies the PremiumDetails returned by PremiumModule.provideLimitedOfferDetails, which takes no
 * inputs. Every get() repeats the module call, and a null return is rejected with a
 * NullPointerException by checkNotNullFromProvides.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitedOfferDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumModule_ProvideLimitedOfferDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitedOfferDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedOfferDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferDetails());
  }
}
