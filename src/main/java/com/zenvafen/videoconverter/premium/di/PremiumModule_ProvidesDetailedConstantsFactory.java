/*
 * Dagger factory for DetailedConstants. It calls PremiumModule.providesDetailedConstants on each
 * get and needs no other inputs.
 */
package com.zenvafen.videoconverter.premium.di;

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

  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands null
    // to the objects that depend on these constants.
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedConstants());
  }
}
