/*
 * Supplies a SubscriptionReminderRepository: get() takes a Context from contextProvider and passes
 * it to PremiumModule.providesSubscriptionsReminder. Nothing is cached in this class, so each
 * get() calls both the provider and the module method again. A null repository from the module
 * fails with a NullPointerException.
 */
package com.zenvafen.videoconverter.di;

import android.content.Context;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionsReminderFactory implements Factory<SubscriptionReminderRepository> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  public PremiumModule_ProvidesSubscriptionsReminderFactory(PremiumModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionReminderRepository get() {
    return providesSubscriptionsReminder(module, contextProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionsReminderFactory create(PremiumModule module,
      Provider<Context> contextProvider) {
    return new PremiumModule_ProvidesSubscriptionsReminderFactory(module, contextProvider);
  }

  /**
   * Static form of the same call for code that already holds a Context and the module.
   */
  public static SubscriptionReminderRepository providesSubscriptionsReminder(PremiumModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsReminder(context));
  }
}
