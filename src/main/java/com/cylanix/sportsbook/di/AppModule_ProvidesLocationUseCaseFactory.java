package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.location.LocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies LocationUseCase from the FutureEventBus binding. The factory stores only the provider,
 * so the bus is resolved at get() time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLocationUseCaseFactory implements Factory<LocationUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesLocationUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public LocationUseCase get() {
    return providesLocationUseCase(module, busProvider.get());
  }

  public static AppModule_ProvidesLocationUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesLocationUseCaseFactory(module, busProvider);
  }

  public static LocationUseCase providesLocationUseCase(AppModule instance, FutureEventBus bus) {
    // A null use case from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationUseCase(bus));
  }
}
