/*
 * Supplies an AppLifecycleObserver by handing a FutureEventBus, fetched from a provider at get()
 * time, to SdkModule.providesAppLifecycleObserver.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private final SdkModule module;

  /**
   * Resolved on each get() call, not at construction, so the bus need not exist when the factory
   * is built.
   */
  private final Provider<FutureEventBus> futureEventBusProvider;

  public SdkModule_ProvidesAppLifecycleObserverFactory(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Each call builds through the module again; any sharing of one observer instance has to come
    // from outside this factory.
    return providesAppLifecycleObserver(module, futureEventBusProvider.get());
  }

  public static SdkModule_ProvidesAppLifecycleObserverFactory create(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider) {
    return new SdkModule_ProvidesAppLifecycleObserverFactory(module, futureEventBusProvider);
  }

  public static AppLifecycleObserver providesAppLifecycleObserver(SdkModule instance,
      FutureEventBus futureEventBus) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppLifecycleObserver(futureEventBus));
  }
}
