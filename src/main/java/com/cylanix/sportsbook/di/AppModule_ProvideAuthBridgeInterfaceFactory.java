/*
 * Supplies a WebWrapperAuthBridgeInterface by resolving a FutureEventBus and passing it to
 * AppModule.provideAuthBridgeInterface, rejecting a null result. The bus is looked up again on
 * every get call.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.webview.bridge.WebWrapperAuthBridgeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthBridgeInterfaceFactory implements Factory<WebWrapperAuthBridgeInterface> {
  private final AppModule module;

  /**
   * Held as a Provider so that the bus is resolved each time get runs and not when this factory is
   * constructed.
   */
  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvideAuthBridgeInterfaceFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public WebWrapperAuthBridgeInterface get() {
    // Whether every bridge interface shares one bus depends on how busProvider is bound, not on
    // this factory.
    return provideAuthBridgeInterface(module, busProvider.get());
  }

  public static AppModule_ProvideAuthBridgeInterfaceFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    // Does the same as the constructor; neither checks module or busProvider for null.
    return new AppModule_ProvideAuthBridgeInterfaceFactory(module, busProvider);
  }

  public static WebWrapperAuthBridgeInterface provideAuthBridgeInterface(AppModule module,
      FutureEventBus bus) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAuthBridgeInterface(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
