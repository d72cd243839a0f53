package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the checker that reads the auth status of API responses.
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
public final class NetworkModule_ProvidesAuthStatusCheckerFactory implements Factory<AuthStatusChecker> {
  private final NetworkModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  public NetworkModule_ProvidesAuthStatusCheckerFactory(NetworkModule module, Provider<FutureEventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AuthStatusChecker get() {
    return providesAuthStatusChecker(module, eventBusProvider.get());
  }

  public static NetworkModule_ProvidesAuthStatusCheckerFactory create(NetworkModule module, Provider<FutureEventBus> eventBusProvider) {
    return new NetworkModule_ProvidesAuthStatusCheckerFactory(module, eventBusProvider);
  }

  public static AuthStatusChecker providesAuthStatusChecker(NetworkModule instance, FutureEventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStatusChecker(eventBus));
  }
}
