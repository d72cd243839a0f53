/*
 * Produces the VelveTecClientDeviceConfigListener binding by passing the FutureEventBus from its
 * provider into the module's providesVelveTecDeviceListener and null-checking the outcome. Each
 * get() repeats that call, and this class holds no instance of its own.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.velvetec.client.VelveTecClientDeviceConfigListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The VelveTec API factory takes this listener type as its deviceListener argument. Here it is
 * built around a FutureEventBus.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FDVelveTecModule_ProvidesVelveTecDeviceListenerFactory implements Factory<VelveTecClientDeviceConfigListener> {
  private final FDVelveTecModule module;

  // The only dependency besides the module; it is passed to the module method as its sole
  // argument.
  private final Provider<FutureEventBus> busProvider;

  public FDVelveTecModule_ProvidesVelveTecDeviceListenerFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientDeviceConfigListener get() {
    return providesVelveTecDeviceListener(module, busProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecDeviceListenerFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider) {
    return new FDVelveTecModule_ProvidesVelveTecDeviceListenerFactory(module, busProvider);
  }

  public static VelveTecClientDeviceConfigListener providesVelveTecDeviceListener(
      FDVelveTecModule module, FutureEventBus bus) {
    // checkNotNullFromProvides throws NullPointerException, so a null listener cannot flow on to
    // the API factory's deviceListener argument.
    return Preconditions.checkNotNullFromProvides(module.providesVelveTecDeviceListener(bus));
  }
}
