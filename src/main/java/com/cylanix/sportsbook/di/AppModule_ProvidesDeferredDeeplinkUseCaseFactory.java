/*
 * Supplies DeferredDeeplinkUseCase by reading a FutureEventBus from its provider inside get() and
 * passing it to the module. The static providesDeferredDeeplinkUseCase holds the module call and
 * the null check, so calling it directly with a bus gives the same result as get() without going
 * through any provider.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.push.DeferredDeeplinkUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesDeferredDeeplinkUseCaseFactory implements Factory<DeferredDeeplinkUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesDeferredDeeplinkUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public DeferredDeeplinkUseCase get() {
    return providesDeferredDeeplinkUseCase(module, busProvider.get());
  }

  public static AppModule_ProvidesDeferredDeeplinkUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesDeferredDeeplinkUseCaseFactory(module, busProvider);
  }

  public static DeferredDeeplinkUseCase providesDeferredDeeplinkUseCase(AppModule instance,
      FutureEventBus bus) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDeferredDeeplinkUseCase(bus));
  }
}
