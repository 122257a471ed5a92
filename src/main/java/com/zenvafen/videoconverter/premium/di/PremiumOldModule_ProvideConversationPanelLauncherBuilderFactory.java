/*
 * Dagger factory for OtherPlansPanelLauncher. Each get calls
 * PremiumOldModule.provideConversationPanelLauncherBuilder, which takes no inputs.
 */
package com.zenvafen.videoconverter.premium.di;

import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory implements Factory<OtherPlansPanelLauncher> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return provideConversationPanelLauncherBuilder(module);
  }

  public static PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory create(
      PremiumOldModule module) {
    return new PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory(module);
  }

  public static OtherPlansPanelLauncher provideConversationPanelLauncherBuilder(
      PremiumOldModule instance) {
    // The module method's result is checked for null before it is returned. A null result becomes
    // an exception here instead of surfacing later where the launcher is used.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelLauncherBuilder());
  }
}
