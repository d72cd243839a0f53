/*
 * Supplies the activity-result use case by fetching a FutureEventBus from its provider on each
 * get() and handing it to the module. create() only wraps the constructor, and the static method
 * is the one place where the module is called and a null result is rejected.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesActivityResultUseCaseFactory implements Factory<ActivityResultUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesActivityResultUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public ActivityResultUseCase get() {
    // The bus is looked up only here, never when the factory is built, so building the factory
    // does not build the bus.
    return providesActivityResultUseCase(module, busProvider.get());
  }

  public static AppModule_ProvidesActivityResultUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesActivityResultUseCaseFactory(module, busProvider);
  }

  public static ActivityResultUseCase providesActivityResultUseCase(AppModule instance,
      FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivityResultUseCase(bus));
  }
}
