/*
 * Dagger factory for PanelVMFactory. On each get it fetches a PremiumHelper, a
 * SubscriptionListener and three PremiumDetails values from their providers and passes them to
 * PremiumOldModule.provideConversationPanelVMFactory. The three details values share one type, so
 * only their position tells them apart: limited offer, then conversation panel, then limit
 * reached. Swapping two of these arguments or providers would still compile but would give each
 * panel the wrong details. The static provideConversationPanelVMFactory does the work and can also
 * be called with ready-made values.
 */
package com.zenvafen.videoconverter.premium.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumOldModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumOldModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  /**
   * This provider, the two below it and their matching constructor parameters all have type
   * PremiumDetails. Each must be wired to the provider for its own panel, because the compiler
   * cannot catch a mix-up.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public PremiumOldModule_ProvideConversationPanelVMFactoryFactory(PremiumOldModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // The five values are fetched in declaration order, and their positions must line up with the
    // module method's parameters. The three PremiumDetails in particular are matched by position
    // only.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), subscriptionListenerProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static PremiumOldModule_ProvideConversationPanelVMFactoryFactory create(
      PremiumOldModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new PremiumOldModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, subscriptionListenerProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider, limitReachedDetailsProvider);
  }

  public static PanelVMFactory provideConversationPanelVMFactory(PremiumOldModule instance,
      PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
      PremiumDetails limitReachedDetails) {
    // A null PanelVMFactory from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails, conversationPanelDetails, limitReachedDetails));
  }
}
