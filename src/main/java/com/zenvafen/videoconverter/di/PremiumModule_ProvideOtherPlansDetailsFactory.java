/*
 * Supplies the PremiumDetails returned by PremiumModule.provideOtherPlansDetails, which needs no
 * inputs. The module is called again on each get(), and checkNotNullFromProvides turns a null
 * return into a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideOtherPlansDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumModule_ProvideOtherPlansDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideOtherPlansDetailsFactory(module);
  }

  public static PremiumDetails provideOtherPlansDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPlansDetails());
  }
}
