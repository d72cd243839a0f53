/*
 * Exposes the module's SSLConfig to the dependency graph. Unlike the other factories in this
 * package, it has no null check. The value is marked Nullable and a null from the module is
 * returned unchanged, so anything that injects it must handle null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesSSLConfigFactory implements Factory<IncodeWelcome.SSLConfig> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IncodeWelcome.SSLConfig get() {
    return providesSSLConfig(module);
  }

  public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesSSLConfigFactory(module);
  }

  @Nullable
  public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
    // There is no Preconditions call here, so a null config does not throw.
    return instance.providesSSLConfig();
  }
}
