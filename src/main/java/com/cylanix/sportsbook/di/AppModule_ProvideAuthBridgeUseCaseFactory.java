/*
 * Supplies a WrapperWebAuthBridgeUseCase from AppModule.provideAuthBridgeUseCase, fed with a
 * FutureEventBus from its Provider. It takes the same bus type as the auth bridge interface
 * factory in this package.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.webview.bridge.WrapperWebAuthBridgeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthBridgeUseCaseFactory implements Factory<WrapperWebAuthBridgeUseCase> {
  private final AppModule module;

  /**
   * Resolved afresh on each get call.
   */
  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvideAuthBridgeUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public WrapperWebAuthBridgeUseCase get() {
    // The bus is fetched first; if that fails, the module method is not reached.
    return provideAuthBridgeUseCase(module, busProvider.get());
  }

  public static AppModule_ProvideAuthBridgeUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    // Does the same as the constructor, with no argument checks.
    return new AppModule_ProvideAuthBridgeUseCaseFactory(module, busProvider);
  }

  public static WrapperWebAuthBridgeUseCase provideAuthBridgeUseCase(AppModule module,
      FutureEventBus bus) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAuthBridgeUseCase(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
