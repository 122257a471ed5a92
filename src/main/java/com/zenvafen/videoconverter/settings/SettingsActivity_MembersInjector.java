/*
 * Fills the three injected fields of SettingsActivity (the premium helper, the ads delegate and
 * the subscription listener) from Dagger providers. injectMembers takes one value from each
 * provider per call and writes it through the static inject methods, which assign the
 * package-visible fields directly. That direct assignment is why those fields in SettingsActivity
 * cannot be private.
 */
package com.zenvafen.videoconverter.settings;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<SettingsActivityAdsDelegate> adsDelegateProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  public SettingsActivity_MembersInjector(Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<SettingsActivityAdsDelegate> adsDelegateProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider) {
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<SettingsActivityAdsDelegate> adsDelegateProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider) {
    return new SettingsActivity_MembersInjector(mPremiumHelperProvider, adsDelegateProvider, subscriptionListenerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each injection queries the providers again, so injecting twice may install different
    // instances unless the providers are scoped.
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
  }

  /**
   * These static setters overwrite any value already in the field and can be called without an
   * injector instance.
   */
  public static void injectMPremiumHelper(SettingsActivity instance,
      PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectAdsDelegate(SettingsActivity instance,
      SettingsActivityAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  public static void injectSubscriptionListener(SettingsActivity instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }
}
