/*
 * Supplies ILogHandler by gathering a callback store, config store, location store, app lifecycle
 * observer and attribute provider and passing them to the SdkModule provides method. Unlike the
 * other four dependencies, the callback store is not resolved in get. It is wrapped in a Lazy, so
 * the module receives a handle it can resolve later. The static method then rejects a null
 * handler.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.logging.IAttributeProvider;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesLogHandlerFactory implements Factory<ILogHandler> {
  private final SdkModule module;

  /**
   * Only ever passed through DoubleCheck.lazy, so this provider is not called while the handler is
   * being built.
   */
  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Typed as IAttributeProvider and passed to the module as the systemInfo argument.
   */
  private final Provider<IAttributeProvider> systemInfoProvider;

  public SdkModule_ProvidesLogHandlerFactory(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider) {
    this.module = module;
    this.callbackStoreProvider = callbackStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.systemInfoProvider = systemInfoProvider;
  }

  /**
   * DoubleCheck.lazy wraps the callback store provider so its get runs only on the first Lazy.get
   * call, and the result is reused after that; a fresh Lazy is made for each handler. The other
   * four providers are resolved immediately, in argument order.
   */
  @Override
  public ILogHandler get() {
    return providesLogHandler(module, DoubleCheck.lazy(callbackStoreProvider), configStoreProvider.get(), locationStoreProvider.get(), appLifecycleObserverProvider.get(), systemInfoProvider.get());
  }

  public static SdkModule_ProvidesLogHandlerFactory create(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider) {
    return new SdkModule_ProvidesLogHandlerFactory(module, callbackStoreProvider, configStoreProvider, locationStoreProvider, appLifecycleObserverProvider, systemInfoProvider);
  }

  /**
   * Takes Lazy<ICallbackStore> rather than the store itself, so a caller holding an already
   * resolved store must wrap it before calling this.
   */
  public static ILogHandler providesLogHandler(SdkModule instance,
      Lazy<ICallbackStore> callbackStore, IConfigStore configStore, ILocationStore locationStore,
      AppLifecycleObserver appLifecycleObserver, IAttributeProvider systemInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providesLogHandler(callbackStore, configStore, locationStore, appLifecycleObserver, systemInfo));
  }
}
