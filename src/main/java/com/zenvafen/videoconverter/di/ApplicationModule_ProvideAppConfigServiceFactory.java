/*
 * Adapts ApplicationModule.provideAppConfigService to Dagger's Factory interface. get() delegates
 * to the static helper, which calls the module method and passes the result through
 * checkNotNullFromProvides, throwing if it is null. The factory stores no instance, so each get()
 * asks the module again.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.helper.config.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppConfigServiceFactory implements Factory<AppConfigService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppConfigServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppConfigService get() {
    return provideAppConfigService(module);
  }

  public static ApplicationModule_ProvideAppConfigServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppConfigServiceFactory(module);
  }

  public static AppConfigService provideAppConfigService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigService());
  }
}
