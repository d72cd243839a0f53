/*
 * Builds the web wrapper bridge for Dagger from three dependencies: an event bus, an action
 * handler and a session store. get() resolves each provider in that order and hands the results to
 * the static provide method, which delegates to the module and rejects a null result. create and
 * the public constructor produce the same factory, and the static method can also be called
 * directly with ready instances.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.webview.PerformActionHandler;
import com.cylanix.sportsbook.webview.bridge.WebWrapperBridgeInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideBridgeInterfaceFactory implements Factory<WebWrapperBridgeInterface> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<PerformActionHandler> actionHandlerProvider;

  private final Provider<FDSessionStore> fdSessionStoreProvider;

  public AppModule_ProvideBridgeInterfaceFactory(AppModule module,
      Provider<FutureEventBus> busProvider,
      Provider<PerformActionHandler> actionHandlerProvider,
      Provider<FDSessionStore> fdSessionStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.fdSessionStoreProvider = fdSessionStoreProvider;
  }

  @Override
  public WebWrapperBridgeInterface get() {
    // Fetches all three dependencies on every call; whether they are shared instances depends on
    // the providers passed in.
    return provideBridgeInterface(module, busProvider.get(), actionHandlerProvider.get(), fdSessionStoreProvider.get());
  }

  public static AppModule_ProvideBridgeInterfaceFactory create(AppModule module,
      Provider<FutureEventBus> busProvider,
      Provider<PerformActionHandler> actionHandlerProvider,
      Provider<FDSessionStore> fdSessionStoreProvider) {
    return new AppModule_ProvideBridgeInterfaceFactory(module, busProvider, actionHandlerProvider, fdSessionStoreProvider);
  }

  public static WebWrapperBridgeInterface provideBridgeInterface(AppModule instance,
      FutureEventBus bus, PerformActionHandler actionHandler, FDSessionStore fdSessionStore) {
    // A null from the module method becomes a NullPointerException here rather than a null bridge.
    return Preconditions.checkNotNullFromProvides(instance.provideBridgeInterface(bus, actionHandler, fdSessionStore));
  }
}
