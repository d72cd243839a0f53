/*
 * Supplies a ClientAuthFailureUseCase to Dagger by passing an EventBus to FlavourConfigModule's
 * provider method. get() fetches the bus and delegates to the static helper, which a component can
 * also call directly.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory implements Factory<ClientAuthFailureUseCase> {
  private final FlavourConfigModule module;

  private final Provider<EventBus> busProvider;

  public FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory(FlavourConfigModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  /**
   * Nothing is cached here: every call fetches the bus and runs the module method again, so reuse
   * under the Singleton scope must come from whatever wraps this factory.
   */
  @Override
  public ClientAuthFailureUseCase get() {
    return providesClientAuthFailureUseCase(module, busProvider.get());
  }

  public static FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory create(
      FlavourConfigModule module, Provider<EventBus> busProvider) {
    return new FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory(module, busProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ClientAuthFailureUseCase providesClientAuthFailureUseCase(
      FlavourConfigModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesClientAuthFailureUseCase(bus));
  }
}
