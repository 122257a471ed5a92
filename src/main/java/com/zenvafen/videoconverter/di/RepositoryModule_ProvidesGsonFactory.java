/*
 * Wraps RepositoryModule.providesGson as a factory with no dependencies: get() calls the module
 * each time and throws a NullPointerException if it returned null.
 */
package com.zenvafen.videoconverter.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static RepositoryModule_ProvidesGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesGsonFactory(module);
  }

  /**
   * It is static so a component can call it directly with just the module.
   */
  public static Gson providesGson(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
