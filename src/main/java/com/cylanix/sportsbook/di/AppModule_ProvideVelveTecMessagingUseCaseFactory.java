/*
 * Hands the messaging use case to Dagger by fetching an event bus from its provider and passing it
 * to the module's provider method. It depends on the plain EventBus type, not FutureEventBus, so
 * it receives whatever is bound for EventBus.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.flows.VelveTecMessagingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideVelveTecMessagingUseCaseFactory implements Factory<VelveTecMessagingUseCase> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  public AppModule_ProvideVelveTecMessagingUseCaseFactory(AppModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecMessagingUseCase get() {
    // Asks the provider for a bus on every call; the factory holds no use case instance.
    return provideVelveTecMessagingUseCase(module, busProvider.get());
  }

  public static AppModule_ProvideVelveTecMessagingUseCaseFactory create(AppModule module,
      Provider<EventBus> busProvider) {
    return new AppModule_ProvideVelveTecMessagingUseCaseFactory(module, busProvider);
  }

  public static VelveTecMessagingUseCase provideVelveTecMessagingUseCase(AppModule instance,
      EventBus bus) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVelveTecMessagingUseCase(bus));
  }
}
