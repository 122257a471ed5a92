/*
 * Dagger factory for ProductsManager. On each get it draws a Context, a SubscriptionListener and
 * DetailedConstants from their providers and hands them to PremiumModule.providesProductsManager.
 * When the listener comes from PremiumModule_ProvidesSubscriptionListenerFactory, that step in
 * turn needs a RobustBillingClient and another DetailedConstants. One get here can therefore pull
 * a chain of objects from several factories.
 */
package com.zenvafen.videoconverter.premium.di;

import android.content.Context;

import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesProductsManagerFactory implements Factory<ProductsManager> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesProductsManagerFactory(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public ProductsManager get() {
    // Values are fetched in the order context, listener, constants, which matches the parameter
    // order of the module method. Swapping the last two would not compile, because their types
    // differ.
    return providesProductsManager(module, contextProvider.get(), subscriptionListenerProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesProductsManagerFactory create(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesProductsManagerFactory(module, contextProvider, subscriptionListenerProvider, detailedConstantsProvider);
  }

  public static ProductsManager providesProductsManager(PremiumModule instance, Context context,
      SubscriptionListener subscriptionListener, DetailedConstants detailedConstants) {
    // A null result from providesProductsManager is rejected here, so a ProductsManager consumer
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsManager(context, subscriptionListener, detailedConstants));
  }
}
