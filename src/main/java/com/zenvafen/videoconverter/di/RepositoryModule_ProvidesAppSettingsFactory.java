/*
 * Hands out AppSettings built by RepositoryModule from an Android Context. get() takes the current
 * Context from its provider and passes it through providesAppSettings, which throws a
 * NullPointerException if the module returns null.
 */
package com.zenvafen.videoconverter.di;

import android.content.Context;

import com.zenvafen.videoconverter.data.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAppSettingsFactory implements Factory<AppSettings> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesAppSettingsFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettings get() {
    // The Context is fetched on every call, and the module is asked for a new AppSettings each
    // time.
    return providesAppSettings(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesAppSettingsFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesAppSettingsFactory(module, contextProvider);
  }

  public static AppSettings providesAppSettings(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppSettings(context));
  }
}
