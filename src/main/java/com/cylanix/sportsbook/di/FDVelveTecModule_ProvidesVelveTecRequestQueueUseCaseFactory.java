/*
 * Dagger factory that obtains the VelveTec request-queue use case from FDVelveTecModule, handing
 * it the EventBus resolved from its provider; note it takes a plain EventBus, not the
 * FutureEventBus the sibling factories use.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.velvetec.VelveTecRequestQueueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FDVelveTecModule_ProvidesVelveTecRequestQueueUseCaseFactory implements Factory<VelveTecRequestQueueUseCase> {
  private final FDVelveTecModule module;

  private final Provider<EventBus> busProvider;

  public FDVelveTecModule_ProvidesVelveTecRequestQueueUseCaseFactory(FDVelveTecModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecRequestQueueUseCase get() {
    // The bus is resolved and the module method runs on each call; one shared queue depends on the
    // component applying the recorded Singleton scope.
    return providesVelveTecRequestQueueUseCase(module, busProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecRequestQueueUseCaseFactory create(
      FDVelveTecModule module, Provider<EventBus> busProvider) {
    // Static counterpart to the constructor that does nothing beyond wrapping it.
    return new FDVelveTecModule_ProvidesVelveTecRequestQueueUseCaseFactory(module, busProvider);
  }

  public static VelveTecRequestQueueUseCase providesVelveTecRequestQueueUseCase(
      FDVelveTecModule instance, EventBus bus) {
    // A null from the module raises a NullPointerException here instead of handing a null queue to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecRequestQueueUseCase(bus));
  }
}
