/*
 * Supplies a TMXFDManager by resolving an EventBus and passing it to
 * AppModule.providesTMXFDManager. It depends on EventBus, a different type from the FutureEventBus
 * used by the other AppModule factories here.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.core.api.evreren.TMXFDManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTMXFDManagerFactory implements Factory<TMXFDManager> {
  private final AppModule module;

  /**
   * Holds a Provider of EventBus, not FutureEventBus, so a different binding must back it.
   */
  private final Provider<EventBus> busProvider;

  public AppModule_ProvidesTMXFDManagerFactory(AppModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public TMXFDManager get() {
    // The bus is resolved and the module is called again on every get; no manager is kept.
    return providesTMXFDManager(module, busProvider.get());
  }

  public static AppModule_ProvidesTMXFDManagerFactory create(AppModule module,
      Provider<EventBus> busProvider) {
    return new AppModule_ProvidesTMXFDManagerFactory(module, busProvider);
  }

  public static TMXFDManager providesTMXFDManager(AppModule module, EventBus bus) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesTMXFDManager(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
