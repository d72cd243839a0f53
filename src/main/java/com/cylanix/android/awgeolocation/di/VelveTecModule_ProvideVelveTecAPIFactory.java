/*
 * Builds a VelveTecAPI from seven collaborators: a StickyEventBus, three listener types, an
 * ICallbackStore, an AppConfig and an ILogHandler. get() resolves each provider in declaration
 * order, then passes the results with the module to provideVelveTecAPI, whose output must be
 * non-null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.velvetec.VelveTecAPI;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a VelveTecAPI through the module's provide method. It keeps
 * providers, not instances, so no dependency is created until get() runs.
 */
@DaggerGenerated
public final class VelveTecModule_ProvideVelveTecAPIFactory implements Factory<VelveTecAPI> {
  private final VelveTecModule module;

  private final Provider<StickyEventBus> busProvider;

  /**
   * The three listener providers supply the stop-updating, event and device-config callbacks the
   * module hands to the API; their order here matches the constructor, create and
   * provideVelveTecAPI parameter lists.
   */
  private final Provider<VelveTecClientStopUpdatingListener> stopListenerProvider;

  private final Provider<VelveTecClientListener> eventListenerProvider;

  private final Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  /**
   * Only stores references; no provider is checked or called, so a faulty provider surfaces later,
   * at get().
   */
  public VelveTecModule_ProvideVelveTecAPIFactory(VelveTecModule module,
      Provider<StickyEventBus> busProvider,
      Provider<VelveTecClientStopUpdatingListener> stopListenerProvider,
      Provider<VelveTecClientListener> eventListenerProvider,
      Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.stopListenerProvider = stopListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public VelveTecAPI get() {
    // Resolves the bus, stop listener, event listener, device listener, callback store, AppConfig
    // and log handler in that order; if any provider throws, the ones after it are never called
    // and no API is built. Every call repeats all seven lookups and the module call.
    return provideVelveTecAPI(module, busProvider.get(), stopListenerProvider.get(), eventListenerProvider.get(), deviceListenerProvider.get(), callbackStoreProvider.get(), appConfigProvider.get(), logHandlerProvider.get());
  }

  public static VelveTecModule_ProvideVelveTecAPIFactory create(VelveTecModule module,
      Provider<StickyEventBus> busProvider,
      Provider<VelveTecClientStopUpdatingListener> stopListenerProvider,
      Provider<VelveTecClientListener> eventListenerProvider,
      Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider) {
    // Same wiring as the constructor, offered as a static entry point.
    return new VelveTecModule_ProvideVelveTecAPIFactory(module, busProvider, stopListenerProvider, eventListenerProvider, deviceListenerProvider, callbackStoreProvider, appConfigProvider, logHandlerProvider);
  }

  public static VelveTecAPI provideVelveTecAPI(VelveTecModule instance, StickyEventBus bus,
      VelveTecClientStopUpdatingListener stopListener,
      VelveTecClientListener eventListener,
      VelveTecClientDeviceConfigListener deviceListener, ICallbackStore callbackStore,
      AppConfig appConfig, ILogHandler logHandler) {
    // Usable without a factory when all seven inputs are at hand; a null VelveTecAPI from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVelveTecAPI(bus, stopListener, eventListener, deviceListener, callbackStore, appConfig, logHandler));
  }
}
