/*
 * Supplies a LoadingHelper to the Dagger graph by delegating to LoadingModule. The constructor or
 * create stores the module and four providers. get() pulls one value from each provider, in the
 * order premium helper, billing client, billing API client, reminder repository, and passes them
 * to the static provideLoadingHelper. That method calls the module method and rejects a null
 * result. Because it is static, a caller that already holds the four values can build the helper
 * without any providers.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingModule_ProvideLoadingHelperFactory implements Factory<LoadingHelper> {
  private final LoadingModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public LoadingModule_ProvideLoadingHelperFactory(LoadingModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public LoadingHelper get() {
    // Every call asks each provider again and calls the module method again. This factory keeps no
    // instance, so any reuse depends on the providers and the component.
    return provideLoadingHelper(module, premiumHelperProvider.get(), robustBillingClientProvider.get(), billingApiClientProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static LoadingModule_ProvideLoadingHelperFactory create(LoadingModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new LoadingModule_ProvideLoadingHelperFactory(module, premiumHelperProvider, robustBillingClientProvider, billingApiClientProvider, subscriptionReminderRepositoryProvider);
  }

  public static LoadingHelper provideLoadingHelper(LoadingModule instance,
      PremiumHelper premiumHelper, RobustBillingClient robustBillingClient,
      BillingApiClient billingApiClient, SubscriptionReminderRepository reminderRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null helper never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingHelper(premiumHelper, robustBillingClient, billingApiClient, reminderRepository));
  }
}
