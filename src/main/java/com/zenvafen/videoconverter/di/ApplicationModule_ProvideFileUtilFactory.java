/*
 * Exposes provideFileUtil as a Dagger Factory. get() asks the module for a FileUtil built from the
 * App and throws through checkNotNullFromProvides if null comes back. The class keeps no result,
 * so each call reaches the module again.
 */
package com.zenvafen.videoconverter.di;

import com.zenvafen.videoconverter.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileUtil get() {
    return provideFileUtil(module);
  }

  public static ApplicationModule_ProvideFileUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileUtilFactory(module);
  }

  public static FileUtil provideFileUtil(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtil());
  }
}
