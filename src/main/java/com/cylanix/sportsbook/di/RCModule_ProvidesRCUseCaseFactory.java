/*
 * Dagger factory for the IRealityCheckUseCase that RCModule builds from an event bus, the
 * FDApiNetworkClient, the session store, an IRealityCheck and an environment mapper. get()
 * resolves all five providers in parameter order and hands them with the module to the static
 * helper, which calls the module and throws on a null result. Because the network client comes
 * through its own provider, building this use case also asks for a client on each call.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper;
import com.cylanix.sportsbook.reality.IRealityCheckUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RCModule_ProvidesRCUseCaseFactory implements Factory<IRealityCheckUseCase> {
  private final RCModule module;

  private final Provider<FutureEventBus> busProvider;

  /**
   * Provider of the same FDApiNetworkClient type that
   * NetworkModule_ProvidesFDApiNetworkClientFactory produces; its get() runs every time this
   * factory's get() does.
   */
  private final Provider<FDApiNetworkClient> apiClientFDProvider;

  private final Provider<FDSessionStore> sessionStoreFDProvider;

  private final Provider<IRealityCheck> realityCheckProvider;

  private final Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider;

  public RCModule_ProvidesRCUseCaseFactory(RCModule module, Provider<FutureEventBus> busProvider,
      Provider<FDApiNetworkClient> apiClientFDProvider,
      Provider<FDSessionStore> sessionStoreFDProvider,
      Provider<IRealityCheck> realityCheckProvider,
      Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.apiClientFDProvider = apiClientFDProvider;
    this.sessionStoreFDProvider = sessionStoreFDProvider;
    this.realityCheckProvider = realityCheckProvider;
    this.environmentMapperProvider = environmentMapperProvider;
  }

  @Override
  public IRealityCheckUseCase get() {
    // Resolution order follows the parameter list: bus, API client, session store, reality-check
    // client, then environment mapper.
    return providesRCUseCase(module, busProvider.get(), apiClientFDProvider.get(), sessionStoreFDProvider.get(), realityCheckProvider.get(), environmentMapperProvider.get());
  }

  public static RCModule_ProvidesRCUseCaseFactory create(RCModule module,
      Provider<FutureEventBus> busProvider, Provider<FDApiNetworkClient> apiClientFDProvider,
      Provider<FDSessionStore> sessionStoreFDProvider,
      Provider<IRealityCheck> realityCheckProvider,
      Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider) {
    return new RCModule_ProvidesRCUseCaseFactory(module, busProvider, apiClientFDProvider, sessionStoreFDProvider, realityCheckProvider, environmentMapperProvider);
  }

  public static IRealityCheckUseCase providesRCUseCase(RCModule instance, FutureEventBus bus,
      FDApiNetworkClient apiClientFD, FDSessionStore sessionStoreFD, IRealityCheck realityCheck,
      IRealityCheckEnvironmentMapper environmentMapper) {
    // If RCModule returns null, checkNotNullFromProvides throws a NullPointerException, so callers
    // never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesRCUseCase(bus, apiClientFD, sessionStoreFD, realityCheck, environmentMapper));
  }
}
