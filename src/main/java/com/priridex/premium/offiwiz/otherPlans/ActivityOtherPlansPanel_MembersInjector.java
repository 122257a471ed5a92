/*
 * Fills the conversationPanelVMFactory field of an ActivityOtherPlansPanel. The injector keeps a
 * Provider, and each injectMembers call takes one factory from it and passes it to the static
 * setter, which writes the field directly.
 */
package com.priridex.premium.offiwiz.otherPlans;

import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOtherPlansPanel_MembersInjector implements MembersInjector<ActivityOtherPlansPanel> {
  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  public ActivityOtherPlansPanel_MembersInjector(
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider) {
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
  }

  public static MembersInjector<ActivityOtherPlansPanel> create(
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider) {
    return new ActivityOtherPlansPanel_MembersInjector(conversationPanelVMFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityOtherPlansPanel instance) {
    // get() runs again for every instance injected, so whether two activities share one factory
    // depends on the Provider's scoping.
    injectConversationPanelVMFactory(instance, conversationPanelVMFactoryProvider.get());
  }

  /**
   * Static, so a factory obtained elsewhere can be set directly; it overwrites whatever the field
   * already holds.
   */
  public static void injectConversationPanelVMFactory(
      ActivityOtherPlansPanel instance, PanelVMFactory conversationPanelVMFactory) {
    instance.conversationPanelVMFactory = conversationPanelVMFactory;
  }
}
