/*
 * Turns an Android Context from its provider into an AppConfig by calling the module's
 * providesAppConfig, and fetches the context again on every get().
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;

import com.cylanix.libs.geolocationsdk.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAppConfigFactory implements Factory<AppConfig> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public SdkModule_ProvidesAppConfigFactory(SdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfig get() {
    // The context is fetched only here, not at construction, so the context binding is not touched
    // until a config is requested.
    return providesAppConfig(module, contextProvider.get());
  }

  public static SdkModule_ProvidesAppConfigFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new SdkModule_ProvidesAppConfigFactory(module, contextProvider);
  }

  public static AppConfig providesAppConfig(SdkModule instance, Context context) {
    // A null AppConfig from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfig(context));
  }
}
