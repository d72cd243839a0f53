/*
 * Produces LaunchV2ExperienceUseCase from the FutureEventBus binding: get() fetches the bus, and
 * the static method hands it to AppModule and rejects null. The constructor and create() only keep
 * references, so building this factory creates neither the bus nor the use case.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLaunchV2ExperienceUseCaseFactory implements Factory<LaunchV2ExperienceUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesLaunchV2ExperienceUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public LaunchV2ExperienceUseCase get() {
    // Each call resolves the bus and runs the module method again; the singleton scope is not
    // enforced inside this class.
    return providesLaunchV2ExperienceUseCase(module, busProvider.get());
  }

  public static AppModule_ProvidesLaunchV2ExperienceUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesLaunchV2ExperienceUseCaseFactory(module, busProvider);
  }

  public static LaunchV2ExperienceUseCase providesLaunchV2ExperienceUseCase(AppModule instance,
      FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesLaunchV2ExperienceUseCase(bus));
  }
}
