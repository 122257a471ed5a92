/*
 * Supplies the PremiumHelper from PremiumModule.providesPremiumHelper, which takes no inputs. The
 * module is called on every get() with no caching in this class, and checkNotNullFromProvides
 * turns a null return into a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    return providesPremiumHelper(module);
  }

  public static PremiumModule_ProvidesPremiumHelperFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module);
  }

  public static PremiumHelper providesPremiumHelper(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumHelper());
  }
}
