/*
 * Supplies a TMXUseCase by resolving an EventBus and a TMXFDManager and passing both to
 * AppModule.providesTMXUseCase. Its TMXFDManager input is the type the TMXFDManager factory in
 * this package supplies, and, like that factory, it uses EventBus rather than FutureEventBus.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.core.api.evreren.TMXFDManager;
import com.cylanix.sportsbook.threatmetrix.TMXUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTMXUseCaseFactory implements Factory<TMXUseCase> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  /**
   * Queried on each get call after the bus, so a new lookup of the manager happens every time a
   * use case is built.
   */
  private final Provider<TMXFDManager> tmxManagerProvider;

  public AppModule_ProvidesTMXUseCaseFactory(AppModule module, Provider<EventBus> busProvider,
      Provider<TMXFDManager> tmxManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.tmxManagerProvider = tmxManagerProvider;
  }

  @Override
  public TMXUseCase get() {
    // Arguments are evaluated left to right, so the bus is resolved before the manager; if the bus
    // lookup throws, the manager is never requested.
    return providesTMXUseCase(module, busProvider.get(), tmxManagerProvider.get());
  }

  public static AppModule_ProvidesTMXUseCaseFactory create(AppModule module,
      Provider<EventBus> busProvider, Provider<TMXFDManager> tmxManagerProvider) {
    // Does the same as the constructor, with no null checks on module or either provider.
    return new AppModule_ProvidesTMXUseCaseFactory(module, busProvider, tmxManagerProvider);
  }

  public static TMXUseCase providesTMXUseCase(AppModule module, EventBus bus,
      TMXFDManager tmxManager) {
    // Callers can use this directly with ready instances; a null result from the module still
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesTMXUseCase(bus, tmxManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
