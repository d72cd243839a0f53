/*
 * Supplies a WrapperWebTMXBridgeUseCase by resolving a FutureEventBus and passing it to
 * AppModule.provideWrapperWebTMXBridgeUseCase. A null result is rejected, and nothing is cached
 * between get calls.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.webview.bridge.WrapperWebTMXBridgeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWrapperWebTMXBridgeUseCaseFactory implements Factory<WrapperWebTMXBridgeUseCase> {
  private final AppModule module;

  /**
   * A Provider rather than a bus instance, so the lookup is deferred until get is called.
   */
  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvideWrapperWebTMXBridgeUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public WrapperWebTMXBridgeUseCase get() {
    // The bus is resolved on every call, so the use case receives whatever busProvider yields at
    // that moment.
    return provideWrapperWebTMXBridgeUseCase(module, busProvider.get());
  }

  public static AppModule_ProvideWrapperWebTMXBridgeUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    // Does the same as the constructor; a null module or provider only fails later, when get is
    // called.
    return new AppModule_ProvideWrapperWebTMXBridgeUseCaseFactory(module, busProvider);
  }

  public static WrapperWebTMXBridgeUseCase provideWrapperWebTMXBridgeUseCase(AppModule module,
      FutureEventBus bus) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideWrapperWebTMXBridgeUseCase(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
