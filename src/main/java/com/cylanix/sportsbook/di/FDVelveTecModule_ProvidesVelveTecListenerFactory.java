/*
 * Produces the VelveTecClientListener binding: get() takes the FutureEventBus from its provider,
 * hands it to the module's providesVelveTecListener and returns the null-checked listener. It
 * mirrors the device listener factory, differs only in the module method and listener type, and
 * caches nothing.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.velvetec.client.VelveTecClientListener;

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
public final class FDVelveTecModule_ProvidesVelveTecListenerFactory implements Factory<VelveTecClientListener> {
  private final FDVelveTecModule module;

  // The bus is the listener's only input from the graph and is resolved again on each get().
  private final Provider<FutureEventBus> busProvider;

  public FDVelveTecModule_ProvidesVelveTecListenerFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientListener get() {
    // Delegates to the static method, so direct callers and get() share one path to the module.
    return providesVelveTecListener(module, busProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecListenerFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider) {
    return new FDVelveTecModule_ProvidesVelveTecListenerFactory(module, busProvider);
  }

  public static VelveTecClientListener providesVelveTecListener(FDVelveTecModule module,
      FutureEventBus bus) {
    // Rejects a null listener with NullPointerException. The VelveTec API factory consumes this
    // type as its eventListener argument.
    return Preconditions.checkNotNullFromProvides(module.providesVelveTecListener(bus));
  }
}
