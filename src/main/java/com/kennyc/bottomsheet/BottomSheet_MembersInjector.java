/*
 * Sets a BottomSheet's adsDelegate field: injectMembers asks the provider for a delegate on every
 * call and passes it to the static injectAdsDelegate, which assigns the field directly.
 */
package com.kennyc.bottomsheet;

import com.kennyc.bottomsheet.ads.BottomSheetAdsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheet_MembersInjector implements MembersInjector<BottomSheet> {
  private final Provider<BottomSheetAdsDelegate> adsDelegateProvider;

  public BottomSheet_MembersInjector(Provider<BottomSheetAdsDelegate> adsDelegateProvider) {
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<BottomSheet> create(
      Provider<BottomSheetAdsDelegate> adsDelegateProvider) {
    return new BottomSheet_MembersInjector(adsDelegateProvider);}

  @Override
  public void injectMembers(BottomSheet instance) {
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  public static void injectAdsDelegate(BottomSheet instance,
      BottomSheetAdsDelegate adsDelegate) {
    // This is a plain field write with no null check, and it needs adsDelegate to be visible from
    // this package.
    instance.adsDelegate = adsDelegate;
  }
}
