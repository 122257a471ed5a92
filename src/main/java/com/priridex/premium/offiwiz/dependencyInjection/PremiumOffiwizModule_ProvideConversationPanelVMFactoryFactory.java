/*
 * Adapts PremiumOffiwizModule.provideConversationPanelVMFactory to the Factory interface so the
 * component can wrap it in a caching provider. get() itself calls the module method every time it
 * is invoked.
 */
package com.priridex.premium.offiwiz.dependencyInjection;

import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOffiwizModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumOffiwizModule module;

  public PremiumOffiwizModule_ProvideConversationPanelVMFactoryFactory(PremiumOffiwizModule module) {
    this.module = module;
  }

  @Override
  public PanelVMFactory get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideConversationPanelVMFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PanelVMFactory> create(PremiumOffiwizModule module) {
    return new PremiumOffiwizModule_ProvideConversationPanelVMFactoryFactory(module);}
}
