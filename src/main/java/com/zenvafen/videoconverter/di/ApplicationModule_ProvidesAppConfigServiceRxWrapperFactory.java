/*
 * Builds AppConfigServiceRxWrapper instances for Dagger by combining two dependencies. get()
 * fetches the AppConfigService first and the AppConfigManager second, then passes both to the
 * module, which constructs the wrapper, and rejects a null result. ApplicationModule binds
 * AppConfigManager to its PrefUtil, so the wrapper works through that preferences object.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory implements Factory<AppConfigServiceRxWrapper> {
  private final ApplicationModule module;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  public ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory(ApplicationModule module,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    this.module = module;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public AppConfigServiceRxWrapper get() {
    // Each call builds a new wrapper and queries both providers again. Sharing a single wrapper
    // relies on the @Singleton scope being applied outside this class, not on anything here.
    return providesAppConfigServiceRxWrapper(module, appConfigServiceProvider.get(), appConfigManagerProvider.get());
  }

  public static ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory create(
      ApplicationModule module, Provider<AppConfigService> appConfigServiceProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory(module, appConfigServiceProvider, appConfigManagerProvider);
  }

  public static AppConfigServiceRxWrapper providesAppConfigServiceRxWrapper(
      ApplicationModule instance, AppConfigService appConfigService,
      AppConfigManager appConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfigServiceRxWrapper(appConfigService, appConfigManager));
  }
}
