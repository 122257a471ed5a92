/*
 * Serves AppConfigManager requests by fetching a PrefUtil from its provider and passing it to
 * providesAppConfigManager, which returns that same object as the interface type. The not-null
 * check can therefore fail only if the PrefUtil provider supplies null.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.videoconverter.util.PrefUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAppConfigManagerFactory implements Factory<AppConfigManager> {
  private final ApplicationModule module;

  private final Provider<PrefUtil> prefUtilProvider;

  public ApplicationModule_ProvidesAppConfigManagerFactory(ApplicationModule module,
      Provider<PrefUtil> prefUtilProvider) {
    this.module = module;
    this.prefUtilProvider = prefUtilProvider;
  }

  @Override
  public AppConfigManager get() {
    // Because the module returns its argument unchanged, consumers receive exactly the PrefUtil
    // this provider yields, typed as AppConfigManager.
    return providesAppConfigManager(module, prefUtilProvider.get());
  }

  public static ApplicationModule_ProvidesAppConfigManagerFactory create(ApplicationModule module,
      Provider<PrefUtil> prefUtilProvider) {
    return new ApplicationModule_ProvidesAppConfigManagerFactory(module, prefUtilProvider);
  }

  public static AppConfigManager providesAppConfigManager(ApplicationModule instance,
      PrefUtil prefUtil) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfigManager(prefUtil));
  }
}
