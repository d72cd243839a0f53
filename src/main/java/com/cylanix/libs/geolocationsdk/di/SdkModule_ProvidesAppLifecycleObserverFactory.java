/*
 * Builds the AppLifecycleObserver by handing the module's providesAppLifecycleObserver a
 * FutureEventBus taken from its provider. The constructor and create only keep references, so the
 * bus is resolved lazily, once for each get() call.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private final SdkModule module;

  /**
   * Resolved on each get() call; the factory caches neither the bus nor the observer.
   */
  private final Provider<FutureEventBus> futureEventBusProvider;

  public SdkModule_ProvidesAppLifecycleObserverFactory(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    return providesAppLifecycleObserver(module, futureEventBusProvider.get());
  }

  public static SdkModule_ProvidesAppLifecycleObserverFactory create(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider) {
    return new SdkModule_ProvidesAppLifecycleObserverFactory(module, futureEventBusProvider);
  }

  public static AppLifecycleObserver providesAppLifecycleObserver(SdkModule instance,
      FutureEventBus futureEventBus) {
    // A null from the module method becomes a NullPointerException here, so callers of get() never
    // receive a null observer.
    return Preconditions.checkNotNullFromProvides(instance.providesAppLifecycleObserver(futureEventBus));
  }
}
