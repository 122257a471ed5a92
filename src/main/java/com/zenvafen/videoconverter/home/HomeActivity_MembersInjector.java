/*
 * Fills HomeActivity's @Inject fields. create() builds the injector from one Provider per field,
 * and injectMembers asks each provider for a value and assigns it through a static setter. The
 * setters write directly to the fields, so those fields must not be private. HomeActivity.onCreate
 * requests this through the application component, so every field is set before the view model and
 * presenter are built.
 */
package com.zenvafen.videoconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider;

  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider;

  private final Provider<HomeActivityAdsDelegate> adsDelegateProvider;

  /**
   * Only stores the providers. No value is fetched until injectMembers runs, so each injection
   * gets whatever the providers yield at that moment.
   */
  public HomeActivity_MembersInjector(
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider,
      Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<FileUtil> mFileUtilProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<HomeActivityAdsDelegate> adsDelegateProvider) {
    this.appConfigServiceRxWrapperProvider = appConfigServiceRxWrapperProvider;
    this.prefUtilProvider = prefUtilProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.homeActivityVMFactoryProvider = homeActivityVMFactoryProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider,
      Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<FileUtil> mFileUtilProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<HomeActivityAdsDelegate> adsDelegateProvider) {
    return new HomeActivity_MembersInjector(appConfigServiceRxWrapperProvider, prefUtilProvider, mPremiumHelperProvider, subscriptionListenerProvider, mFileUtilProvider, homeActivityVMFactoryProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Every setter is a plain assignment that does not depend on another field, so the order of
    // these calls does not affect the result.
    injectAppConfigServiceRxWrapper(instance, appConfigServiceRxWrapperProvider.get());
    injectPrefUtil(instance, prefUtilProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectMFileUtil(instance, mFileUtilProvider.get());
    injectHomeActivityVMFactory(instance, homeActivityVMFactoryProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Static, so a single field can be set on an instance without building the whole injector.
   */
  public static void injectAppConfigServiceRxWrapper(HomeActivity instance,
      AppConfigServiceRxWrapper appConfigServiceRxWrapper) {
    instance.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
  }

  public static void injectPrefUtil(HomeActivity instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  public static void injectMPremiumHelper(HomeActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectSubscriptionListener(HomeActivity instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectMFileUtil(HomeActivity instance, FileUtil mFileUtil) {
    instance.mFileUtil = mFileUtil;
  }

  public static void injectHomeActivityVMFactory(HomeActivity instance,
      HomeActivityVMFactory homeActivityVMFactory) {
    instance.homeActivityVMFactory = homeActivityVMFactory;
  }

  /**
   * Fills the field that HomeActivity later drives through onCreate, onDestroy and showAd.
   */
  public static void injectAdsDelegate(HomeActivity instance,
      HomeActivityAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
