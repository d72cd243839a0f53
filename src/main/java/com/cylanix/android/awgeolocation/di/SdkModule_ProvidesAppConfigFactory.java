/*
 * Builds an AppConfig for the dependency graph: get() pulls a Context from its provider and passes
 * it, with the held SdkModule, to the module's providesAppConfig, rejecting a null result.
 */
package com.cylanix.android.awgeolocation.di;

import android.content.Context;

import com.cylanix.android.awgeolocation.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesAppConfigFactory implements Factory<AppConfig> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public SdkModule_ProvidesAppConfigFactory(SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfig get() {
    // Nothing is cached, so every call fetches a Context and runs the module method again.
    return providesAppConfig(module, contextProvider.get());
  }

  public static SdkModule_ProvidesAppConfigFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new SdkModule_ProvidesAppConfigFactory(module, contextProvider);
  }

  public static AppConfig providesAppConfig(SdkModule instance, Context context) {
    // A null from the module raises NullPointerException here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfig(context));
  }
}
