/*
 * Builds the PanelVMFactory from a PremiumHelper, a Billing, a DetailedConstants and three
 * PremiumDetails values. get() pulls one value from each provider and passes them to
 * PremiumModule.provideConversationPanelVMFactory in a fixed order. A null result throws a
 * NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class PremiumModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * The three PremiumDetails providers share one type, so swapping them in the constructor or in
   * create still compiles but hands the wrong details to the module method; only their position
   * tells them apart.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public PremiumModule_ProvideConversationPanelVMFactoryFactory(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingProvider = billingProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // Each provider is asked once per get(), in argument order. Repeated calls may therefore yield
    // new dependency objects unless those providers reuse them.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), billingProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static PremiumModule_ProvideConversationPanelVMFactoryFactory create(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new PremiumModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, billingProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider, limitReachedDetailsProvider);
  }

  /**
   * The parameter order must match the module method exactly, because the three PremiumDetails
   * arguments are matched by position only.
   */
  public static PanelVMFactory provideConversationPanelVMFactory(PremiumModule instance,
      PremiumHelper premiumHelper, Billing billing, DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
      PremiumDetails limitReachedDetails) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelVMFactory(premiumHelper, billing, detailedConstants, limitedOfferDetails, conversationPanelDetails, limitReachedDetails));
  }
}
