/*
 * Builds the ConfigRepositoryFirebase through RepositoryModule from three inputs: a Context, a
 * Gson instance and the AppSettings. get() resolves the three providers in that order and passes
 * them to the static providesConfigRepository. That method calls the module method and throws a
 * NullPointerException if it returns null. All providers are resolved before the module method
 * runs, so a failure while building a dependency surfaces here, before any repository exists.
 */
package com.zenvafen.videoconverter.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvafen.videoconverter.data.AppSettings;
import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepositoryFirebase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public RepositoryModule_ProvidesConfigRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ConfigRepositoryFirebase get() {
    // Arguments are evaluated left to right, so the Context is obtained first and the AppSettings
    // last; nothing is kept between calls.
    return providesConfigRepository(module, contextProvider.get(), gsonProvider.get(), appSettingsProvider.get());
  }

  public static RepositoryModule_ProvidesConfigRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new RepositoryModule_ProvidesConfigRepositoryFactory(module, contextProvider, gsonProvider, appSettingsProvider);
  }

  public static ConfigRepositoryFirebase providesConfigRepository(RepositoryModule instance,
      Context context, Gson gson, AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(context, gson, appSettings));
  }
}
