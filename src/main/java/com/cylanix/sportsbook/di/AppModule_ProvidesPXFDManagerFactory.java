/*
 * Dagger factory that supplies a PXFDManager from AppModule. It has no dependencies, and each
 * get() calls the module method afresh.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.api.evreren.PXFDManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvidesPXFDManagerFactory implements Factory<PXFDManager> {
  private final AppModule module;

  public AppModule_ProvidesPXFDManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PXFDManager get() {
    return providesPXFDManager(module);
  }

  public static AppModule_ProvidesPXFDManagerFactory create(AppModule module) {
    return new AppModule_ProvidesPXFDManagerFactory(module);
  }

  public static PXFDManager providesPXFDManager(AppModule instance) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesPXFDManager());
  }
}
