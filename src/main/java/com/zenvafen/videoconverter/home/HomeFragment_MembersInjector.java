/*
 * Fills a HomeFragment's injected fields from five Dagger providers. The constructor, or the
 * static create factory, keeps the providers. Each injectMembers call then calls get on every
 * provider once and passes the value to a setter that writes the matching fragment field directly.
 * Four of the setters are static methods here. The permissions manager setter is called on
 * HomeFragmentKt_MembersInjector instead, so that field's assignment lives on that class.
 */
package com.zenvafen.videoconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.videoconverter.permissions.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are stored rather than instances, so objects are only produced when injectMembers
   * runs. Whether repeated calls return the same object depends on each provider's own scoping.
   */
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<HomeFragmentAdsDelegate> adsDelegateProvider;

  public HomeFragment_MembersInjector(Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<HomeFragmentAdsDelegate> adsDelegateProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor. Callers that only know
   * the MembersInjector interface can build one without naming this class.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<HomeFragmentAdsDelegate> adsDelegateProvider) {
    return new HomeFragment_MembersInjector(permissionsManagerProvider, mPremiumHelperProvider, otherPlansPanelLauncherProvider, limitedOfferPanelLauncherProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The five fields are set one after another in this order. If any provider's get throws, the
    // fields after it keep their previous values.
    HomeFragmentKt_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * The static setters assign the field directly, so each HomeFragment field they touch must be
   * visible from this package. A single setter can also be called on its own to replace just one
   * dependency.
   */
  public static void injectMPremiumHelper(HomeFragment instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(HomeFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(HomeFragment instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  /**
   * The ads delegate is injected like the other four dependencies and has no ordering link to them
   * in this class.
   */
  public static void injectAdsDelegate(HomeFragment instance, HomeFragmentAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
