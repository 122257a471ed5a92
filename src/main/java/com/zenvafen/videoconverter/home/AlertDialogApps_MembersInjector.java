/*
 * Fills three fields of an AlertDialogApps instance from Dagger providers. The constructor, or the
 * static create factory, stores the providers. injectMembers then asks each provider for a value
 * in a fixed order (preference helper, premium helper, ads delegate) and passes it to a static
 * setter that writes the field directly. The static setters can also be called alone to set one
 * field.
 */
package com.zenvafen.videoconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.videoconverter.util.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDialogApps_MembersInjector implements MembersInjector<AlertDialogApps> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<AlertDialogAdsDelegate> adsDelegateProvider;

  public AlertDialogApps_MembersInjector(Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<AlertDialogAdsDelegate> adsDelegateProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<AlertDialogApps> create(Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<AlertDialogAdsDelegate> adsDelegateProvider) {
    return new AlertDialogApps_MembersInjector(prefUtilProvider, mPremiumHelperProvider, adsDelegateProvider);
  }

  /**
   * Each call asks the providers again, so whether the dialog shares these objects with others
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(AlertDialogApps instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field must stay reachable from
   * this package.
   */
  public static void injectPrefUtil(AlertDialogApps instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  public static void injectMPremiumHelper(AlertDialogApps instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectAdsDelegate(AlertDialogApps instance,
      AlertDialogAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
