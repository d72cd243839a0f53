/*
 * Builds the geolocation-failure use case for dependency injection by handing the work to a
 * provides method on FDVelveTecModule. get() takes one value from each of the five providers, in
 * parameter order, and passes them with the held module to the static helper, which calls the
 * module and rejects a null result. The Singleton scope metadata only records the binding's scope.
 * The factory keeps no instance and calls the module again on every get().
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.flows.FDGeoLocationFailureUseCase;
import com.cylanix.sportsbook.flows.threshold.GeoLocationThresholdPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FDVelveTecModule_ProvidesGeoLocationFailureUseCaseUseCaseFactory implements Factory<FDGeoLocationFailureUseCase> {
  /**
   * The module instance whose provides method does the real construction; it is held rather than
   * created, so every get() goes through the same module object.
   */
  private final FDVelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<ProductStore> productStoreProvider;

  private final Provider<FDSessionStore> sessionStoreProvider;

  private final Provider<GeoLocationThresholdPolicy> thresholdPolicyProvider;

  public FDVelveTecModule_ProvidesGeoLocationFailureUseCaseUseCaseFactory(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<IStateStore> stateStoreProvider, Provider<ProductStore> productStoreProvider,
      Provider<FDSessionStore> sessionStoreProvider,
      Provider<GeoLocationThresholdPolicy> thresholdPolicyProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.thresholdPolicyProvider = thresholdPolicyProvider;
  }

  @Override
  public FDGeoLocationFailureUseCase get() {
    // Java evaluates arguments left to right, so dependencies are resolved from the bus first to
    // the threshold policy last, and each provider is asked anew on every call.
    return providesGeoLocationFailureUseCaseUseCase(module, busProvider.get(), stateStoreProvider.get(), productStoreProvider.get(), sessionStoreProvider.get(), thresholdPolicyProvider.get());
  }

  public static FDVelveTecModule_ProvidesGeoLocationFailureUseCaseUseCaseFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<IStateStore> stateStoreProvider, Provider<ProductStore> productStoreProvider,
      Provider<FDSessionStore> sessionStoreProvider,
      Provider<GeoLocationThresholdPolicy> thresholdPolicyProvider) {
    return new FDVelveTecModule_ProvidesGeoLocationFailureUseCaseUseCaseFactory(module, busProvider, stateStoreProvider, productStoreProvider, sessionStoreProvider, thresholdPolicyProvider);
  }

  /**
   * Static entry point that lets a caller who already holds the five dependencies skip the
   * providers entirely.
   */
  public static FDGeoLocationFailureUseCase providesGeoLocationFailureUseCaseUseCase(
      FDVelveTecModule instance, FutureEventBus bus, IStateStore stateStore,
      ProductStore productStore, FDSessionStore sessionStore,
      GeoLocationThresholdPolicy thresholdPolicy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a bad
    // binding fails here at injection rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesGeoLocationFailureUseCaseUseCase(bus, stateStore, productStore, sessionStore, thresholdPolicy));
  }
}
