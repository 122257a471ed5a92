/*
 * Provides PermissionsManager to Dagger. get() pulls a Context from its provider and gives it to
 * providesPermissionsManager, which constructs the manager, then throws through
 * checkNotNullFromProvides if the result is null. In ApplicationModule the Context binding is the
 * App itself.
 */
package com.zenvafen.videoconverter.di;

import android.content.Context;

import com.zenvafen.videoconverter.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPermissionsManagerFactory implements Factory<PermissionsManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPermissionsManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsManager get() {
    // A new PermissionsManager is constructed on every call, because this class stores no
    // instance.
    return providesPermissionsManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPermissionsManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPermissionsManagerFactory(module, contextProvider);
  }

  public static PermissionsManager providesPermissionsManager(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsManager(context));
  }
}
