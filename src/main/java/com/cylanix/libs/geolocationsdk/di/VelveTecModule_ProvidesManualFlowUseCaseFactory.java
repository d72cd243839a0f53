/*
 * Construction captures the module and six Providers without resolving any of them. get() asks
 * each provider once, bus first and feature flags last, then sends the values through the static
 * providesManualFlowUseCase. That method returns the module's object, or throws
 * NullPointerException if it is null. No instance is kept, so repeated get() calls build repeated
 * use cases unless a caching layer sits in front.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies ManualFlowUseCase, built by VelveTecModule from the event bus, the app state, the
 * session and callback stores, logging and feature flags.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesManualFlowUseCaseFactory implements Factory<ManualFlowUseCase> {
  private final VelveTecModule module;

  private final Provider<FutureEventBus> futureEventBusProvider;

  /**
   * Yields an IAppStateProvider instance. get() calls it once per build and passes on the result,
   * not this Provider.
   */
  private final Provider<IAppStateProvider> appStateProviderProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Stores the references only; a null module or provider is not caught until get() dereferences
   * it.
   */
  public VelveTecModule_ProvidesManualFlowUseCaseFactory(VelveTecModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IAppStateProvider> appStateProviderProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.appStateProviderProvider = appStateProviderProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ManualFlowUseCase get() {
    // If any provider throws, the providers after it are not asked and the module method is not
    // called.
    return providesManualFlowUseCase(module, futureEventBusProvider.get(), appStateProviderProvider.get(), sessionStoreProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Forwards to the constructor and keeps the same parameter order.
   */
  public static VelveTecModule_ProvidesManualFlowUseCaseFactory create(VelveTecModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IAppStateProvider> appStateProviderProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new VelveTecModule_ProvidesManualFlowUseCaseFactory(module, futureEventBusProvider, appStateProviderProvider, sessionStoreProvider, callbackStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Can be used directly when the six values are already resolved. The module arrives as instance,
   * and its method is called on it.
   */
  public static ManualFlowUseCase providesManualFlowUseCase(VelveTecModule instance,
      FutureEventBus futureEventBus, IAppStateProvider appStateProvider,
      IGeolocationSessionStore sessionStore, ICallbackStore callbackStore, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    // The module's return value passes through unchanged unless it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesManualFlowUseCase(futureEventBus, appStateProvider, sessionStore, callbackStore, logHandler, featureFlagManager));
  }
}
