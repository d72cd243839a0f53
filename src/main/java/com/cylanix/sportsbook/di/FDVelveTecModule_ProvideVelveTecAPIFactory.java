/*
 * Builds the VelveTecAPI binding from five dependencies. get() resolves each provider, then hands
 * the bus, the application and the three client listeners to the module's provideVelveTecAPI and
 * null-checks the result. The listener arguments are the same types that the listener factories in
 * this package produce, so those bindings are resolved before the API is created. Nothing is
 * cached here, so each get() repeats the lookups and the module call.
 */
package com.cylanix.sportsbook.di;

import android.app.Application;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.velvetec.VelveTecAPI;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FDVelveTecModule_ProvideVelveTecAPIFactory implements Factory<VelveTecAPI> {
  private final FDVelveTecModule module;

  // This bus is a StickyEventBus, unlike the FutureEventBus used by the listener and use-case
  // factories.
  private final Provider<StickyEventBus> busProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<VelveTecClientStopUpdatingListener> stopListenerProvider;

  private final Provider<VelveTecClientListener> eventListenerProvider;

  private final Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider;

  public FDVelveTecModule_ProvideVelveTecAPIFactory(FDVelveTecModule module,
      Provider<StickyEventBus> busProvider, Provider<Application> applicationProvider,
      Provider<VelveTecClientStopUpdatingListener> stopListenerProvider,
      Provider<VelveTecClientListener> eventListenerProvider,
      Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.applicationProvider = applicationProvider;
    this.stopListenerProvider = stopListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
  }

  @Override
  public VelveTecAPI get() {
    // Java evaluates arguments left to right, so the providers are queried in the order bus,
    // application, stop, event, device. A provider that throws stops the chain before the module
    // method runs.
    return provideVelveTecAPI(module, busProvider.get(), applicationProvider.get(), stopListenerProvider.get(), eventListenerProvider.get(), deviceListenerProvider.get());
  }

  // Static creator equivalent to the constructor; it takes the providers in the same order.
  public static FDVelveTecModule_ProvideVelveTecAPIFactory create(FDVelveTecModule module,
      Provider<StickyEventBus> busProvider, Provider<Application> applicationProvider,
      Provider<VelveTecClientStopUpdatingListener> stopListenerProvider,
      Provider<VelveTecClientListener> eventListenerProvider,
      Provider<VelveTecClientDeviceConfigListener> deviceListenerProvider) {
    return new FDVelveTecModule_ProvideVelveTecAPIFactory(module, busProvider, applicationProvider, stopListenerProvider, eventListenerProvider, deviceListenerProvider);
  }

  public static VelveTecAPI provideVelveTecAPI(FDVelveTecModule module, StickyEventBus bus,
      Application application, VelveTecClientStopUpdatingListener stopListener,
      VelveTecClientListener eventListener, VelveTecClientDeviceConfigListener deviceListener) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideVelveTecAPI(bus, application, stopListener, eventListener, deviceListener));
  }
}
