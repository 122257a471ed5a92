/*
 * Supplies an OtherPlansPanelLauncher through
 * PremiumLaunchersModule.provideConverstionPanelLauncherBuilder, which takes no other
 * dependencies. Each get() calls the module again, and checkNotNullFromProvides turns a null
 * return into a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory implements Factory<OtherPlansPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(
      PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return provideConverstionPanelLauncherBuilder(module);
  }

  public static PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory create(
      PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }

  /**
   * Static entry point that applies the same null check without building a factory.
   */
  public static OtherPlansPanelLauncher provideConverstionPanelLauncherBuilder(
      PremiumLaunchersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverstionPanelLauncherBuilder());
  }
}
