/*
 * Injects HomeFragmentKt's single dependency, its PermissionsManager. The provider is stored at
 * construction and read only inside injectMembers. The static setter assigns the field directly,
 * so that field must not be private.
 */
package com.zenvafen.videoconverter.home;

import com.zenvafen.videoconverter.permissions.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentKt_MembersInjector implements MembersInjector<HomeFragmentKt> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  public HomeFragmentKt_MembersInjector(Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  public static MembersInjector<HomeFragmentKt> create(
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new HomeFragmentKt_MembersInjector(permissionsManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentKt instance) {
    // The manager is fetched from the provider at injection time, not when the injector is
    // created.
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  public static void injectPermissionsManager(HomeFragmentKt instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
