/*
 * Supplies the HomeActivityVMFactory to the dependency graph from a premium helper and a
 * subscription reminder repository, both taken from providers. get() resolves them and passes them
 * to the static provideHomeActivityVMFactory, which code holding ready values can also call
 * directly.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get() and caches nothing itself. The single instance declared
 * on the module method relies on the scoping applied around this factory.
 */
public final class ViewModelFactoryModule_ProvideHomeActivityVMFactoryFactory implements Factory<HomeActivityVMFactory> {
  private final ViewModelFactoryModule module;

  /**
   * Asked once per get(), so the helper passed in is whatever this provider's scoping gives at
   * that moment.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  /**
   * Only stores the providers, so a failing provider fails on get() and not when this factory is
   * built.
   */
  public ViewModelFactoryModule_ProvideHomeActivityVMFactoryFactory(ViewModelFactoryModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public HomeActivityVMFactory get() {
    // Both dependencies are resolved before the module method runs, the premium helper first.
    return provideHomeActivityVMFactory(module, premiumHelperProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  /**
   * Passes the arguments to the constructor in the same order.
   */
  public static ViewModelFactoryModule_ProvideHomeActivityVMFactoryFactory create(
      ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideHomeActivityVMFactoryFactory(module, premiumHelperProvider, subscriptionReminderRepositoryProvider);
  }

  public static HomeActivityVMFactory provideHomeActivityVMFactory(ViewModelFactoryModule instance,
      PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository) {
    // A null factory from the module throws instead of reaching its users.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeActivityVMFactory(premiumHelper, subscriptionReminderRepository));
  }
}
