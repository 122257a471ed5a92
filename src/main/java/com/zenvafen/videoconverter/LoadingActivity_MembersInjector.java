/*
 * Fills seven fields of a LoadingActivity from providers handed in at construction. Nothing is
 * resolved until injectMembers runs. It then calls each provider's get() once and writes the
 * result straight into the matching field, in the order the fields are declared. The static inject
 * methods each set one field, so code that already holds a value can set it without a provider.
 * Because they assign the fields directly, those fields must stay non-private and visible from
 * this package, and renaming one on LoadingActivity breaks this class.
 */
package com.zenvafen.videoconverter;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.loading.LoadingVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<BillingApiClient> mBillingApiClientProvider;

  private final Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider;

  private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<LoadingHelper> loadingHelperProvider;

  private final Provider<LoadingVMFactory> vmFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so creating the injector resolves no
   * dependency.
   */
  public LoadingActivity_MembersInjector(Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoadingVMFactory> vmFactoryProvider) {
    this.mBillingApiClientProvider = mBillingApiClientProvider;
    this.appConfigServiceRxWrapperProvider = appConfigServiceRxWrapperProvider;
    this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.loadingHelperProvider = loadingHelperProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Passes the arguments to the constructor in the same order; since all seven types differ, a
   * mix-up fails to compile.
   */
  public static MembersInjector<LoadingActivity> create(Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoadingVMFactory> vmFactoryProvider) {
    return new LoadingActivity_MembersInjector(mBillingApiClientProvider, appConfigServiceRxWrapperProvider, mSubscriptionReminderRepositoryProvider, adsConsentManagerProvider, premiumHelperProvider, loadingHelperProvider, vmFactoryProvider);
  }

  /**
   * Each call resolves every dependency afresh through its provider, so whether the activity gets
   * a shared or a new object depends on how that provider is scoped. If a provider throws, the
   * fields set before it keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(LoadingActivity instance) {
    injectMBillingApiClient(instance, mBillingApiClientProvider.get());
    injectAppConfigServiceRxWrapper(instance, appConfigServiceRxWrapperProvider.get());
    injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectLoadingHelper(instance, loadingHelperProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Overwrites any value the field already holds, and a null argument is stored as is.
   */
  public static void injectMBillingApiClient(LoadingActivity instance, BillingApiClient mBillingApiClient) {
    instance.mBillingApiClient = mBillingApiClient;
  }

  public static void injectAppConfigServiceRxWrapper(LoadingActivity instance, AppConfigServiceRxWrapper appConfigServiceRxWrapper) {
    instance.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
  }

  public static void injectMSubscriptionReminderRepository(LoadingActivity instance, SubscriptionReminderRepository mSubscriptionReminderRepository) {
    instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
  }

  public static void injectAdsConsentManager(LoadingActivity instance, GoogleMobileAdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }

  public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectLoadingHelper(LoadingActivity instance, LoadingHelper loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }

  public static void injectVmFactory(LoadingActivity instance, LoadingVMFactory vmFactory) {
    // Last of the seven in injectMembers, so the view model factory is set only after every other
    // field.
    instance.vmFactory = vmFactory;
  }
}
