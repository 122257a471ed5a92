/*
 * Supplies CloudConvertService instances to Dagger by passing each get() call on to the
 * ApplicationModule it was built with, so that module method decides whether callers share one
 * instance.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.videoconverter.service.CloudConvertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCloudConvertServiceFactory
    implements Factory<CloudConvertService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCloudConvertServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CloudConvertService get() {
    // A null from the module method becomes an exception here instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(
        module.provideCloudConvertService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudConvertService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCloudConvertServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideCloudConvertService()}. */
  public static CloudConvertService proxyProvideCloudConvertService(ApplicationModule instance) {
    // Unlike get(), this direct path does not check the result for null.
    return instance.provideCloudConvertService();
  }
}
