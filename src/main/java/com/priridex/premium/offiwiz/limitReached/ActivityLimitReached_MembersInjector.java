/*
 * Fills the PanelVMFactory field of an ActivityLimitReached. The injector keeps a Provider, and
 * each injectMembers call takes one factory from it and passes it to the static setter, which
 * writes the field directly.
 */
package com.priridex.premium.offiwiz.limitReached;

import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLimitReached_MembersInjector implements MembersInjector<ActivityLimitReached> {
  private final Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityLimitReached_MembersInjector(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityLimitReached> create(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityLimitReached_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityLimitReached instance) {
    // get() runs again for every instance injected, so whether two activities share one factory
    // depends on the Provider's scoping.
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  /**
   * Static, so a factory obtained elsewhere can be set directly; it overwrites whatever the field
   * already holds.
   */
  public static void injectPremiumPriridexPanelFactory(
      ActivityLimitReached instance, PanelVMFactory premiumPriridexPanelFactory) {
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}
