/*
 * Dagger factory for SubscriptionListener. Each get asks for a RobustBillingClient and
 * DetailedConstants and passes them to PremiumModule.providesSubscriptionListener. The resulting
 * listener is in turn an input of PremiumModule.providesProductsManager. This factory therefore
 * sits between the billing client and the products manager in the chain of premium objects.
 */
package com.zenvafen.videoconverter.premium.di;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionListenerFactory implements Factory<SubscriptionListener> {
  private final PremiumModule module;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesSubscriptionListenerFactory(PremiumModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public SubscriptionListener get() {
    // The billing client is requested first. If its provider builds on demand, the client exists
    // before the constants are fetched and before the listener is created.
    return providesSubscriptionListener(module, robustBillingClientProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionListenerFactory create(PremiumModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesSubscriptionListenerFactory(module, robustBillingClientProvider, detailedConstantsProvider);
  }

  public static SubscriptionListener providesSubscriptionListener(PremiumModule instance,
      RobustBillingClient robustBillingClient, DetailedConstants detailedConstants) {
    // A null return from providesSubscriptionListener becomes an exception here rather than a null
    // dependency further down the chain.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListener(robustBillingClient, detailedConstants));
  }
}
