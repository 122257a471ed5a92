/*
 * Supplies PrefUtil to Dagger by asking its provider for a Context and passing it to
 * providesPrefUtil, with checkNotNullFromProvides rejecting a null result. PrefUtil also backs the
 * AppConfigManager binding, so this factory's output also reaches the config manager and the Rx
 * config wrapper.
 */
package com.zenvafen.videoconverter.di;

import android.content.Context;

import com.zenvafen.videoconverter.util.PrefUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPrefUtilFactory implements Factory<PrefUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPrefUtilFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefUtil get() {
    return providesPrefUtil(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPrefUtilFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPrefUtilFactory(module, contextProvider);
  }

  /**
   * A static entry point that needs no factory instance. It performs the same module call and null
   * check as get().
   */
  public static PrefUtil providesPrefUtil(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPrefUtil(context));
  }
}
