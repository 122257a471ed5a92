/*
 * Supplies the PremiumDetails for other plans from PremiumOldModule. No value is cached, so each
 * get() asks the module again.
 */
package com.zenvafen.videoconverter.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideOtherPlansDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumOldModule_ProvideOtherPlansDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideOtherPlansDetailsFactory(module);
  }

  /**
   * Shared by get() and direct callers. A null from the module throws a NullPointerException
   * rather than being handed out.
   */
  public static PremiumDetails provideOtherPlansDetails(PremiumOldModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPlansDetails());
  }
}
