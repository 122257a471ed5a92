/*
 * Adapts providePremiumOffiwizDI to Dagger's Factory interface. The class holds the module and
 * five providers, and get() resolves each provider once before handing the values to the module
 * method and checking that the result is not null. The three PremiumDetails providers are told
 * apart only by position: the constructor and create() take them as limited-offer,
 * conversation-panel, then limit-reached. That order matches the module parameters qualified
 * LIMITED_OFFER_DETAILS, OTHER_PLANS_DETAILS and LIMIT_REACHED_DETAILS.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePremiumOffiwizDIFactory implements Factory<PremiumOffiwizDI> {
  private final ApplicationModule module;

  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * Supplies the LIMITED_OFFER_DETAILS value. It has the same type as the next two providers, so
   * passing them in the wrong order at construction would still compile.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  /**
   * Despite its field name, this provider feeds the module parameter qualified
   * OTHER_PLANS_DETAILS.
   */
  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public ApplicationModule_ProvidePremiumOffiwizDIFactory(ApplicationModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PremiumOffiwizDI get() {
    // Providers are called left to right, so any side effects of building these dependencies
    // happen in this order on every call. Nothing is cached here.
    return providePremiumOffiwizDI(module, conversationPanelVMFactoryProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static ApplicationModule_ProvidePremiumOffiwizDIFactory create(
      ApplicationModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new ApplicationModule_ProvidePremiumOffiwizDIFactory(module, conversationPanelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider, limitReachedDetailsProvider);
  }

  public static PremiumOffiwizDI providePremiumOffiwizDI(ApplicationModule instance,
      PanelVMFactory conversationPanelVMFactory, DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
      PremiumDetails limitReachedDetails) {
    return Preconditions.checkNotNullFromProvides(instance.providePremiumOffiwizDI(conversationPanelVMFactory, detailedConstants, limitedOfferDetails, conversationPanelDetails, limitReachedDetails));
  }
}
