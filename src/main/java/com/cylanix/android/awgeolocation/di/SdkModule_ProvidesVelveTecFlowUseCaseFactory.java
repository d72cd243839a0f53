/*
 * Connects SdkModule.providesVelveTecFlowUseCase to Dagger. The factory holds the module plus
 * providers for a FutureEventBus, an app-state provider, a session store, a callback store and a
 * log handler. On get() it pulls one value from each and passes them to the module. Each call to
 * get() repeats the whole chain, so repeated calls reuse a flow use case only if the module or the
 * providers hand back the same objects.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.usecases.VelveTecFlowUseCase;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelveTecFlowUseCase from five dependencies. The providers are stored, not their
 * values, so nothing is resolved until get() runs.
 */
@DaggerGenerated
public final class SdkModule_ProvidesVelveTecFlowUseCaseFactory implements Factory<VelveTecFlowUseCase> {
  private final SdkModule module;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<IAppStateProvider> appStateProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  /**
   * The log handler provider type also appears in the license, location and request queue
   * factories.
   */
  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesVelveTecFlowUseCaseFactory(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IAppStateProvider> appStateProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.appStateProvider = appStateProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public VelveTecFlowUseCase get() {
    // Arguments are fetched left to right, bus first and log handler last; if any provider throws,
    // the module method is not called.
    return providesVelveTecFlowUseCase(module, futureEventBusProvider.get(), appStateProvider.get(), sessionStoreProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get());
  }

  /**
   * All five provider arguments have distinct types, so a misordered call fails to compile.
   */
  public static SdkModule_ProvidesVelveTecFlowUseCaseFactory create(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IAppStateProvider> appStateProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesVelveTecFlowUseCaseFactory(module, futureEventBusProvider, appStateProvider, sessionStoreProvider, callbackStoreProvider, logHandlerProvider);
  }

  /**
   * Parameter order matches SdkModule.providesVelveTecFlowUseCase. A null result throws
   * NullPointerException.
   */
  public static VelveTecFlowUseCase providesVelveTecFlowUseCase(SdkModule instance,
      FutureEventBus futureEventBus, IAppStateProvider appStateProvider,
      IGeolocationSessionStore sessionStore, ICallbackStore callbackStore, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecFlowUseCase(futureEventBus, appStateProvider, sessionStore, callbackStore, logHandler));
  }
}
