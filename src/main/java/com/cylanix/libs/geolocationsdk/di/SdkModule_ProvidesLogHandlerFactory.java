/*
 * Builds the ILogHandler by gathering eight dependencies from their providers and passing them to
 * SdkModule.providesLogHandler. All dependencies are resolved when get runs, except the callback
 * store. That one is handed over as a Lazy, so it is only created when the handler first asks for
 * it. Both get and outside callers go through the static providesLogHandler, which rejects a null
 * result from the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The factory keeps no instance of its own, so any caching under SdkScope has to come from
 * whatever wraps this factory.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesLogHandlerFactory implements Factory<ILogHandler> {
  /**
   * The module whose providesLogHandler method constructs the handler; every call to get reuses
   * it.
   */
  private final SdkModule module;

  /**
   * Stored as a provider rather than a value so that get can wrap it in a Lazy instead of
   * resolving it immediately.
   */
  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<IAttributeProvider> systemInfoProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  /**
   * Only stores references, so building the factory creates none of the dependencies.
   */
  public SdkModule_ProvidesLogHandlerFactory(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider) {
    this.module = module;
    this.callbackStoreProvider = callbackStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
  }

  @Override
  public ILogHandler get() {
    // Each call yields a new handler. Java evaluates the arguments left to right, so the remaining
    // providers are resolved in the order listed. DoubleCheck.lazy resolves the callback store at
    // most once per Lazy, on its first get. A fresh Lazy is built on each call, so handlers share
    // a callback store only if the provider itself returns a shared one.
    return providesLogHandler(module, DoubleCheck.lazy(callbackStoreProvider), configStoreProvider.get(), locationStoreProvider.get(), appLifecycleObserverProvider.get(), systemInfoProvider.get(), featureFlagManagerProvider.get(), sdkStateManagerProvider.get(), solutionParametersStoreProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static SdkModule_ProvidesLogHandlerFactory create(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider) {
    return new SdkModule_ProvidesLogHandlerFactory(module, callbackStoreProvider, configStoreProvider, locationStoreProvider, appLifecycleObserverProvider, systemInfoProvider, featureFlagManagerProvider, sdkStateManagerProvider, solutionParametersStoreProvider);
  }

  public static ILogHandler providesLogHandler(SdkModule instance,
      Lazy<ICallbackStore> callbackStore, IConfigStore configStore, ILocationStore locationStore,
      AppLifecycleObserver appLifecycleObserver, IAttributeProvider systemInfo,
      IFeatureFlagManager featureFlagManager, ISDKStateManager sdkStateManager,
      ISolutionParametersStore solutionParametersStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // handler never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesLogHandler(callbackStore, configStore, locationStore, appLifecycleObserver, systemInfo, featureFlagManager, sdkStateManager, solutionParametersStore));
  }
}
