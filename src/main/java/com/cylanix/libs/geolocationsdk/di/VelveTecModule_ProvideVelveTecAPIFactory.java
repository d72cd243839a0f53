/*
 * Builds the VelveTecAPI binding from eight dependencies: a StickyEventBus, three VelveTec client
 * listeners, the callback store, the app config, the log handler and the feature flag manager. The
 * providers for these are captured once at construction. Each get() resolves all eight and hands
 * them, with the module, to the static provideVelveTecAPI, which calls the module and null-checks
 * its result. No VelveTecAPI is stored here, so every get() asks the module again unless the
 * holder caches the result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvideVelveTecAPIFactory implements Factory<VelveTecAPI> {
  /**
   * The module that does the actual construction; the same instance is reused for every get().
   */
  private final VelveTecModule module;

  /**
   * Each provider field is stored unresolved, so its dependency is looked up only when get() runs,
   * and looked up afresh on each call.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<VelveTecClientStopUpdatingListener> stopListenerProvider;

  /**
   * The stop, event and device listener providers have three separate types, so each listener slot
   * is filled from its own binding.
   */
  private final Provider<VelveTecClientListener> eventListenerProvider;

  private final Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public VelveTecModule_ProvideVelveTecAPIFactory(VelveTecModule module,
      Provider<StickyEventBus> busProvider,
      Provider<VelveTecClientStopUpdatingListener> stopListenerProvider,
      Provider<VelveTecClientListener> eventListenerProvider,
      Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    // The arguments are stored without null checks; a null provider fails only later, when get()
    // calls it.
    this.module = module;
    this.busProvider = busProvider;
    this.stopListenerProvider = stopListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public VelveTecAPI get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, bus
    // first and feature flag manager last. If any provider throws, the later providers and the
    // module are never reached.
    return provideVelveTecAPI(module, busProvider.get(), stopListenerProvider.get(), eventListenerProvider.get(), deviceListenerProvider.get(), callbackStoreProvider.get(), appConfigProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory on each call; its argument
   * order matches both the constructor and the module method.
   */
  public static VelveTecModule_ProvideVelveTecAPIFactory create(VelveTecModule module,
      Provider<StickyEventBus> busProvider,
      Provider<VelveTecClientStopUpdatingListener> stopListenerProvider,
      Provider<VelveTecClientListener> eventListenerProvider,
      Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new VelveTecModule_ProvideVelveTecAPIFactory(module, busProvider, stopListenerProvider, eventListenerProvider, deviceListenerProvider, callbackStoreProvider, appConfigProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Callers that already hold the dependencies can use this to skip the providers. The argument
   * order must match the module's provideVelveTecAPI parameters exactly, because several of them
   * are listener types that only the declared types tell apart.
   */
  public static VelveTecAPI provideVelveTecAPI(VelveTecModule instance,
      StickyEventBus bus, VelveTecClientStopUpdatingListener stopListener,
      VelveTecClientListener eventListener, VelveTecClientDeviceConfigListener deviceListener,
      ICallbackStore callbackStore, AppConfig appConfig, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    // If the module returns null, this throws a NullPointerException, so no null VelveTecAPI is
    // ever returned.
    return Preconditions.checkNotNullFromProvides(instance.provideVelveTecAPI(bus, stopListener, eventListener, deviceListener, callbackStore, appConfig, logHandler, featureFlagManager));
  }
}
