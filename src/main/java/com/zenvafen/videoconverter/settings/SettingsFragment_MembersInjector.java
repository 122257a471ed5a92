/*
 * Fills a SettingsFragment's injected fields from five Dagger providers. The providers are stored
 * at construction or through create, and they are read only in injectMembers. That method asks
 * each provider for a value and hands it to a static setter, which writes the fragment's
 * non-private field directly. The setters can also be called alone to set one field. injectMembers
 * calls get() on every provider each time it runs, so whether fragments share instances depends on
 * each provider's own scope.
 */
package com.zenvafen.videoconverter.settings;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.videoconverter.home.HomeFragmentAdsDelegate;
import com.zenvafen.videoconverter.util.FileUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<HomeFragmentAdsDelegate> adsDelegateProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  public SettingsFragment_MembersInjector(Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<FileUtil> mFileUtilProvider,
      Provider<HomeFragmentAdsDelegate> adsDelegateProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.adsDelegateProvider = adsDelegateProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<FileUtil> mFileUtilProvider,
      Provider<HomeFragmentAdsDelegate> adsDelegateProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    return new SettingsFragment_MembersInjector(mPremiumHelperProvider, otherPlansPanelLauncherProvider, mFileUtilProvider, adsDelegateProvider, adsConsentManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectMFileUtil(instance, mFileUtilProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  /**
   * Writes straight to the field, so mPremiumHelper and the other injected fields must stay
   * visible within the package.
   */
  public static void injectMPremiumHelper(SettingsFragment instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(SettingsFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectMFileUtil(SettingsFragment instance, FileUtil mFileUtil) {
    instance.mFileUtil = mFileUtil;
  }

  public static void injectAdsDelegate(SettingsFragment instance, HomeFragmentAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  public static void injectAdsConsentManager(SettingsFragment instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
