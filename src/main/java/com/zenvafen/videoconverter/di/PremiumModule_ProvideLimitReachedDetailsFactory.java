/*
 * Supplies the PremiumDetails returned by PremiumModule.provideLimitReachedDetails, which takes no
 * inputs. Each get() calls the module again, and checkNotNullFromProvides rejects a null return
 * with a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideLimitReachedDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitReachedDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitReachedDetails(module);
  }

  public static PremiumModule_ProvideLimitReachedDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitReachedDetailsFactory(module);
  }

  public static PremiumDetails provideLimitReachedDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitReachedDetails());
  }
}
