/*
 * Dagger factory that builds a LoadingVMFactory from a PremiumHelper and a
 * ConfigRepositoryFirebase. get() asks both providers for a value on every call and hands them to
 * newInstance, so each call constructs a new LoadingVMFactory. create and newInstance are static
 * paths that build the factory or the product directly from ready-made arguments.
 */
package com.zenvafen.videoconverter.loading;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingVMFactory_Factory implements Factory<LoadingVMFactory> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public LoadingVMFactory_Factory(Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoadingVMFactory get() {
    // The providers are queried in constructor order, premium helper first and config repository
    // second, so any provider that builds its value on demand runs in that order.
    return newInstance(premiumHelperProvider.get(), configRepositoryProvider.get());
  }

  public static LoadingVMFactory_Factory create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new LoadingVMFactory_Factory(premiumHelperProvider, configRepositoryProvider);
  }

  public static LoadingVMFactory newInstance(PremiumHelper premiumHelper,
      ConfigRepositoryFirebase configRepository) {
    return new LoadingVMFactory(premiumHelper, configRepository);
  }
}
