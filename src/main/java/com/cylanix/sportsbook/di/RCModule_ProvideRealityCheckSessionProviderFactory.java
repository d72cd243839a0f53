/*
 * Exposes RCModule.provideRealityCheckSessionProvider() as a Factory whose get() needs no
 * dependencies, calls the module method and throws if it yields null.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope metadata with no caching in get(), so every call here reaches the module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RCModule_ProvideRealityCheckSessionProviderFactory implements Factory<IRealityCheckV2SessionProvider> {
  private final RCModule module;

  public RCModule_ProvideRealityCheckSessionProviderFactory(RCModule module) {
    this.module = module;
  }

  @Override
  public IRealityCheckV2SessionProvider get() {
    return provideRealityCheckSessionProvider(module);
  }

  public static RCModule_ProvideRealityCheckSessionProviderFactory create(RCModule module) {
    return new RCModule_ProvideRealityCheckSessionProviderFactory(module);
  }

  public static IRealityCheckV2SessionProvider provideRealityCheckSessionProvider(RCModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null session
    // provider handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRealityCheckSessionProvider());
  }
}
