/*
 * Derives a PremiumPanelExtraConfig from the ConfigRepositoryFirebase by way of RepositoryModule.
 * get() takes the repository from its provider and passes it to providesPremiumPanelExtraConfig.
 * That method asks the module for the config and throws a NullPointerException if the result is
 * null.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase;
import com.zenvafen.videoconverter.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPremiumPanelExtraConfigFactory implements Factory<PremiumPanelExtraConfig> {
  private final RepositoryModule module;

  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(RepositoryModule module,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PremiumPanelExtraConfig get() {
    // The repository is requested on each call, so the config is built from whatever repository
    // instance the provider returns at that moment.
    return providesPremiumPanelExtraConfig(module, configRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesPremiumPanelExtraConfigFactory create(
      RepositoryModule module, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(module, configRepositoryProvider);
  }

  public static PremiumPanelExtraConfig providesPremiumPanelExtraConfig(RepositoryModule instance,
      ConfigRepositoryFirebase configRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumPanelExtraConfig(configRepository));
  }
}
