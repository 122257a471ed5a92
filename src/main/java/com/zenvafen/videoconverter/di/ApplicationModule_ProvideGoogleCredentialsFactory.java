/*
 * Turns provideGoogleCredentials into a Dagger Factory whose get() returns the credentials the
 * module builds, guarded against null by checkNotNullFromProvides. It has no providers of its own,
 * and the billing client factory takes its credentials through a Provider of this type.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    return provideGoogleCredentials(module);
  }

  public static ApplicationModule_ProvideGoogleCredentialsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }

  public static GoogleCredentials provideGoogleCredentials(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleCredentials());
  }
}
