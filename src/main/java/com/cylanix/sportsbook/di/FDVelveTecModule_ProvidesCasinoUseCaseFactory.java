/*
 * Supplies FDCasinoUseCase by pulling a FutureEventBus, a session store, a location store and a
 * state store from their providers and passing them, in that order, to the module's
 * providesCasinoUseCase. The static method is the single path to the module, used both by get()
 * and by callers that already hold the instances. The result is null-checked, and no instance is
 * cached in this class.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.data.FDLocationStore;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.flows.FDCasinoUseCase;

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
public final class FDVelveTecModule_ProvidesCasinoUseCaseFactory implements Factory<FDCasinoUseCase> {
  private final FDVelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<FDSessionStore> sessionStoreProvider;

  private final Provider<FDLocationStore> locationStoreProvider;

  // Typed to the IStateStore interface, so whichever implementation the graph binds is passed
  // through as is.
  private final Provider<IStateStore> stateStoreProvider;

  public FDVelveTecModule_ProvidesCasinoUseCaseFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<FDSessionStore> sessionStoreProvider,
      Provider<FDLocationStore> locationStoreProvider, Provider<IStateStore> stateStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public FDCasinoUseCase get() {
    // Providers are resolved on every call; whether they return shared instances depends on how
    // those bindings are scoped.
    return providesCasinoUseCase(module, busProvider.get(), sessionStoreProvider.get(), locationStoreProvider.get(), stateStoreProvider.get());
  }

  public static FDVelveTecModule_ProvidesCasinoUseCaseFactory create(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<FDSessionStore> sessionStoreProvider,
      Provider<FDLocationStore> locationStoreProvider, Provider<IStateStore> stateStoreProvider) {
    return new FDVelveTecModule_ProvidesCasinoUseCaseFactory(module, busProvider, sessionStoreProvider, locationStoreProvider, stateStoreProvider);
  }

  public static FDCasinoUseCase providesCasinoUseCase(FDVelveTecModule module, FutureEventBus bus,
      FDSessionStore sessionStore, FDLocationStore locationStore, IStateStore stateStore) {
    // Throws NullPointerException rather than returning null if the module method gives null.
    return Preconditions.checkNotNullFromProvides(module.providesCasinoUseCase(bus, sessionStore, locationStore, stateStore));
  }
}
