/*
 * Supplies the checkout library's Billing object from ApplicationModule.provideBilling on every
 * get(), with no caching in this class.
 */
package com.zenvafen.videoconverter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class ApplicationModule_ProvideBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    return provideBilling(module);
  }

  public static ApplicationModule_ProvideBillingFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBillingFactory(module);
  }

  public static Billing provideBilling(ApplicationModule instance) {
    // checkNotNullFromProvides rejects a null Billing from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBilling());
  }
}
