/*
 * Supplies FDVelveTecFlowUseCase from three inputs: a FutureEventBus, an AppStateProvider and an
 * FDSessionStore. get() queries the providers in that order and forwards the values to the
 * module's providesVelveTecFlowUseCase, then null-checks the result before returning it. The class
 * only wires providers to the module and keeps no built instance.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.flows.FDVelveTecFlowUseCase;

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
public final class FDVelveTecModule_ProvidesVelveTecFlowUseCaseFactory implements Factory<FDVelveTecFlowUseCase> {
  private final FDVelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  // Despite its name, this field holds a Provider of AppStateProvider; calling get() on it yields
  // the AppStateProvider value itself.
  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<FDSessionStore> fdSessionStoreProvider;

  public FDVelveTecModule_ProvidesVelveTecFlowUseCaseFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<AppStateProvider> appStateProvider,
      Provider<FDSessionStore> fdSessionStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appStateProvider = appStateProvider;
    this.fdSessionStoreProvider = fdSessionStoreProvider;
  }

  @Override
  public FDVelveTecFlowUseCase get() {
    // fdSessionStoreProvider feeds the sessionStore parameter of the static method, and the
    // argument order must match the module's signature.
    return providesVelveTecFlowUseCase(module, busProvider.get(), appStateProvider.get(), fdSessionStoreProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecFlowUseCaseFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<FDSessionStore> fdSessionStoreProvider) {
    return new FDVelveTecModule_ProvidesVelveTecFlowUseCaseFactory(module, busProvider, appStateProvider, fdSessionStoreProvider);
  }

  public static FDVelveTecFlowUseCase providesVelveTecFlowUseCase(FDVelveTecModule module,
      FutureEventBus bus, AppStateProvider appState, FDSessionStore sessionStore) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesVelveTecFlowUseCase(bus, appState, sessionStore));
  }
}
