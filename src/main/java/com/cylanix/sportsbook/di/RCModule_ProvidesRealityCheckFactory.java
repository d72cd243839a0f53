/*
 * Builds the reality-check client for the dependency graph by resolving five dependencies from
 * their providers and handing them to the module's providesRealityCheck method. The constructor
 * and create only store the module and the providers, and nothing is resolved until get() is
 * called. Each get() resolves every provider again and calls the module again. The singleton scope
 * is recorded only as metadata, so any reuse of one instance happens outside this factory.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.android.realitycheck.client.IRealityCheckCallback;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RCModule_ProvidesRealityCheckFactory implements Factory<IRealityCheck> {
  // Module instance whose providesRealityCheck method does the actual construction; the factory
  // only calls it.
  private final RCModule module;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<IRealityCheckV2SessionProvider> sessionProvider;

  private final Provider<IRealityCheckCallback> callbackProvider;

  private final Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider;

  public RCModule_ProvidesRealityCheckFactory(RCModule module,
      Provider<ConfigProvider> configProvider, Provider<IStateStore> stateStoreProvider,
      Provider<IRealityCheckV2SessionProvider> sessionProvider,
      Provider<IRealityCheckCallback> callbackProvider,
      Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.sessionProvider = sessionProvider;
    this.callbackProvider = callbackProvider;
    this.environmentMapperProvider = environmentMapperProvider;
  }

  @Override
  public IRealityCheck get() {
    // Providers are resolved in argument order (config, state store, session, callback,
    // environment mapper) before the module is invoked, so an exception from an earlier provider
    // stops the later ones from being asked.
    return providesRealityCheck(module, configProvider.get(), stateStoreProvider.get(), sessionProvider.get(), callbackProvider.get(), environmentMapperProvider.get());
  }

  public static RCModule_ProvidesRealityCheckFactory create(RCModule module,
      Provider<ConfigProvider> configProvider, Provider<IStateStore> stateStoreProvider,
      Provider<IRealityCheckV2SessionProvider> sessionProvider,
      Provider<IRealityCheckCallback> callbackProvider,
      Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider) {
    return new RCModule_ProvidesRealityCheckFactory(module, configProvider, stateStoreProvider, sessionProvider, callbackProvider, environmentMapperProvider);
  }

  public static IRealityCheck providesRealityCheck(RCModule instance,
      ConfigProvider configProvider, IStateStore stateStore,
      IRealityCheckV2SessionProvider sessionProvider, IRealityCheckCallback callback,
      IRealityCheckEnvironmentMapper environmentMapper) {
    // A null return from the module is turned into an exception here rather than passed into the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providesRealityCheck(configProvider, stateStore, sessionProvider, callback, environmentMapper));
  }
}
