/*
 * Fills the PanelVMFactory field of an ActivityLimitedOffer. The injector keeps a Provider, and
 * each injectMembers call takes one factory from it and passes it to the static setter, which
 * writes the field directly.
 */
package com.priridex.premium.offiwiz.limitedOffer;

import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLimitedOffer_MembersInjector implements MembersInjector<ActivityLimitedOffer> {
  private final Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityLimitedOffer_MembersInjector(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityLimitedOffer> create(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityLimitedOffer_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityLimitedOffer instance) {
    // get() runs again for every instance injected, so whether two activities share one factory
    // depends on the Provider's scoping.
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  /**
   * Static, so a factory obtained elsewhere can be set directly; it overwrites whatever the field
   * already holds.
   */
  public static void injectPremiumPriridexPanelFactory(
      ActivityLimitedOffer instance, PanelVMFactory premiumPriridexPanelFactory) {
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}
