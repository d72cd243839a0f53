/*
 * Dagger factory that yields the FDApiNetworkClient built by NetworkModule from an event bus,
 * configuration, an authentication provider and an authentication status checker. get() resolves
 * the four providers in parameter order and forwards them, with the held module, to the static
 * helper, which calls the module and fails on a null result. Nothing is cached here, so a single
 * shared client depends on the component applying the recorded Singleton scope.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.sportsbook.core.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesFDApiNetworkClientFactory implements Factory<FDApiNetworkClient> {
  private final NetworkModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  /**
   * Although named configProvider, this is a Provider of ConfigProvider, so configProvider.get()
   * yields the ConfigProvider object, not a configuration value.
   */
  private final Provider<ConfigProvider> configProvider;

  private final Provider<AuthProvider> authProvider;

  private final Provider<AuthStatusChecker> authStatusCheckerProvider;

  public NetworkModule_ProvidesFDApiNetworkClientFactory(NetworkModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<ConfigProvider> configProvider,
      Provider<AuthProvider> authProvider, Provider<AuthStatusChecker> authStatusCheckerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
    this.authProvider = authProvider;
    this.authStatusCheckerProvider = authStatusCheckerProvider;
  }

  @Override
  public FDApiNetworkClient get() {
    // Arguments are resolved left to right: event bus, config, auth provider, then status checker,
    // with a fresh get() on each provider every time.
    return providesFDApiNetworkClient(module, eventBusProvider.get(), configProvider.get(), authProvider.get(), authStatusCheckerProvider.get());
  }

  public static NetworkModule_ProvidesFDApiNetworkClientFactory create(NetworkModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<ConfigProvider> configProvider,
      Provider<AuthProvider> authProvider, Provider<AuthStatusChecker> authStatusCheckerProvider) {
    return new NetworkModule_ProvidesFDApiNetworkClientFactory(module, eventBusProvider, configProvider, authProvider, authStatusCheckerProvider);
  }

  public static FDApiNetworkClient providesFDApiNetworkClient(NetworkModule instance,
      FutureEventBus eventBus, ConfigProvider configProvider, AuthProvider authProvider,
      AuthStatusChecker authStatusChecker) {
    // A null client from the module makes checkNotNullFromProvides throw a NullPointerException
    // here rather than at the first network call.
    return Preconditions.checkNotNullFromProvides(instance.providesFDApiNetworkClient(eventBus, configProvider, authProvider, authStatusChecker));
  }
}
