/*
 * Dagger factory for PremiumHelper. On every get it draws a PremiumPanelExtraConfig and a
 * ProductsManager from their providers and passes them to PremiumModule.providesPremiumHelper. The
 * static providesPremiumHelper does the actual work and can be called with arguments already
 * built, while create is the static way to construct the factory from its providers.
 */
package com.zenvafen.videoconverter.premium.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.zenvafen.videoconverter.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  private final Provider<PremiumPanelExtraConfig> extraConfigProvider;

  private final Provider<ProductsManager> productsManagerProvider;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module,
      Provider<PremiumPanelExtraConfig> extraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    this.module = module;
    this.extraConfigProvider = extraConfigProvider;
    this.productsManagerProvider = productsManagerProvider;
  }

  @Override
  public PremiumHelper get() {
    // The extra config is fetched before the products manager. A provider that builds its value on
    // demand does so here, in that order, each time get runs.
    return providesPremiumHelper(module, extraConfigProvider.get(), productsManagerProvider.get());
  }

  public static PremiumModule_ProvidesPremiumHelperFactory create(PremiumModule module,
      Provider<PremiumPanelExtraConfig> extraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module, extraConfigProvider, productsManagerProvider);
  }

  public static PremiumHelper providesPremiumHelper(PremiumModule instance,
      PremiumPanelExtraConfig extraConfig, ProductsManager productsManager) {
    // A null from the module method is turned into an exception here rather than being passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumHelper(extraConfig, productsManager));
  }
}
