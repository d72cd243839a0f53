/*
 * Supplies the radar manager by pulling six dependencies from their providers and passing them to
 * the module's provideRadarManager method. The constructor and the static create method only store
 * the module and the providers, so no dependency is resolved until get() runs. Each get() resolves
 * every provider again and calls the module method again, because the factory keeps no instance of
 * its own.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideRadarManagerFactory implements Factory<IRadarManager> {
  /**
   * Module whose provideRadarManager method builds the result; get() and the static
   * provideRadarManager both call through it.
   */
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvideRadarManagerFactory(SdkModule module,
      Provider<Context> contextProvider, Provider<ICallbackStore> callbackStoreProvider,
      Provider<AppConfig> appConfigProvider, Provider<IConfigStore> configStoreProvider,
      Provider<EventBus> busProvider, Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.configStoreProvider = configStoreProvider;
    this.busProvider = busProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public IRadarManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order:
    // context, callback store, app config, config store, bus, log handler. If one of them throws,
    // the later ones are never asked.
    return provideRadarManager(module, contextProvider.get(), callbackStoreProvider.get(), appConfigProvider.get(), configStoreProvider.get(), busProvider.get(), logHandlerProvider.get());
  }

  public static SdkModule_ProvideRadarManagerFactory create(SdkModule module,
      Provider<Context> contextProvider, Provider<ICallbackStore> callbackStoreProvider,
      Provider<AppConfig> appConfigProvider, Provider<IConfigStore> configStoreProvider,
      Provider<EventBus> busProvider, Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvideRadarManagerFactory(module, contextProvider, callbackStoreProvider, appConfigProvider, configStoreProvider, busProvider, logHandlerProvider);
  }

  /**
   * Static path for a caller that already holds resolved values and needs no providers. A null
   * return from the module method is turned into a NullPointerException instead of reaching
   * consumers.
   */
  public static IRadarManager provideRadarManager(SdkModule instance, Context context,
      ICallbackStore callbackStore, AppConfig appConfig, IConfigStore configStore,
      EventBus bus, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRadarManager(context, callbackStore, appConfig, configStore, bus, logHandler));
  }
}
