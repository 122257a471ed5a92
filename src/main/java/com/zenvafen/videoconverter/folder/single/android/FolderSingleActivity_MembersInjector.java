/*
 * Fills six fields of a FolderSingleActivity with dependencies taken from Dagger Providers. The
 * constructor, or create, stores one Provider per dependency. injectMembers calls get() on each
 * Provider in declaration order and passes the result to a static inject method that assigns one
 * field. The activity must be injected before any code reads these fields. The fields cannot be
 * private, because this class assigns them directly.
 */
package com.zenvafen.videoconverter.folder.single.android;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.folder.single.FolderSingleAdsDelegate;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but its final Providers, so one instance can inject any number of activities.
 */
public final class FolderSingleActivity_MembersInjector
    implements MembersInjector<FolderSingleActivity> {
  private final Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider;

  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<FileUtil> mFileUtilProvider;

  private final Provider<FolderSingleAdsDelegate> adsDelegateProvider;

  public FolderSingleActivity_MembersInjector(
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider,
      Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<FileUtil> mFileUtilProvider,
      Provider<FolderSingleAdsDelegate> adsDelegateProvider) {
    this.appConfigServiceRxWrapperProvider = appConfigServiceRxWrapperProvider;
    this.prefUtilProvider = prefUtilProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.mFileUtilProvider = mFileUtilProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<FolderSingleActivity> create(
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider,
      Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<FileUtil> mFileUtilProvider,
      Provider<FolderSingleAdsDelegate> adsDelegateProvider) {
    return new FolderSingleActivity_MembersInjector(
        appConfigServiceRxWrapperProvider,
        prefUtilProvider,
        mPremiumHelperProvider,
        otherPlansPanelLauncherProvider,
        mFileUtilProvider,
        adsDelegateProvider);
  }

  /**
   * get() runs on every call, so whether two activities share an object depends on how each
   * Provider is bound, not on this class.
   */
  @Override
  public void injectMembers(FolderSingleActivity instance) {
    injectAppConfigServiceRxWrapper(instance, appConfigServiceRxWrapperProvider.get());
    injectPrefUtil(instance, prefUtilProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectMFileUtil(instance, mFileUtilProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Each static inject method sets its one field without any Provider, so it can be called alone
   * with any value, null included.
   */
  public static void injectAppConfigServiceRxWrapper(FolderSingleActivity instance,
      AppConfigServiceRxWrapper appConfigServiceRxWrapper) {
    instance.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
  }

  public static void injectPrefUtil(FolderSingleActivity instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  public static void injectMPremiumHelper(FolderSingleActivity instance, PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(FolderSingleActivity instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectMFileUtil(FolderSingleActivity instance, FileUtil mFileUtil) {
    instance.mFileUtil = mFileUtil;
  }

  public static void injectAdsDelegate(FolderSingleActivity instance,
      FolderSingleAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
