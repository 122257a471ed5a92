/*
 * Dagger factory for RobustBillingClient. It passes the Application and DetailedConstants, drawn
 * from their providers on each get, to PremiumModule.providesRobustBillingClient. Its product is
 * the first argument of PremiumModule.providesSubscriptionListener, so the billing client is built
 * before the listener whenever that factory draws from this one.
 */
package com.zenvafen.videoconverter.premium.di;

import android.app.Application;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesRobustBillingClientFactory implements Factory<RobustBillingClient> {
  private final PremiumModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesRobustBillingClientFactory(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public RobustBillingClient get() {
    // The application is fetched before the constants, in the order of the module method's
    // parameters.
    return providesRobustBillingClient(module, applicationProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesRobustBillingClientFactory create(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesRobustBillingClientFactory(module, applicationProvider, detailedConstantsProvider);
  }

  public static RobustBillingClient providesRobustBillingClient(PremiumModule instance,
      Application application, DetailedConstants detailedConstants) {
    // A null client from the module method throws here, so the listener that is built on top of it
    // always receives a non-null client.
    return Preconditions.checkNotNullFromProvides(instance.providesRobustBillingClient(application, detailedConstants));
  }
}
