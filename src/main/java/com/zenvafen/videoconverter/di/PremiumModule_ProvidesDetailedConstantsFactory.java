/*
 * Supplies DetailedConstants from PremiumModule.providesDetailedConstants, which takes no inputs.
 * Each get() repeats the module call, and a null return is rejected with a NullPointerException by
 * checkNotNullFromProvides.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return providesDetailedConstants(module);
  }

  public static PremiumModule_ProvidesDetailedConstantsFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module);
  }

  /**
   * Static form of the same call for code that holds the module but no factory.
   */
  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedConstants());
  }
}
