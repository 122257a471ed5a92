/*
 * Wraps provideBillingApiClient as a Dagger Factory. get() first pulls GoogleCredentials from its
 * provider, then hands them to the module method and rejects a null result through
 * checkNotNullFromProvides. The constructor and create() only store the module and provider, so no
 * work happens until get().
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    // The credentials provider is queried on every call. Whether the credentials are shared
    // therefore depends on how that provider scopes them; this class caches nothing.
    return provideBillingApiClient(module, googleCredentialsProvider.get());
  }

  public static ApplicationModule_ProvideBillingApiClientFactory create(ApplicationModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  public static BillingApiClient provideBillingApiClient(ApplicationModule instance,
      GoogleCredentials googleCredentials) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApiClient(googleCredentials));
  }
}
