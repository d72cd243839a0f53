/*
 * Assembles the GeolocationFailureUseCase from ten dependencies: the future event bus, the region,
 * product, session, callback, solution parameter and config stores, the threshold policy, the SDK
 * state manager and the feature flag manager. The constructor and create only store one provider
 * for each dependency. Each get resolves all ten eagerly, left to right in the order of the
 * constructor parameters, then passes them to the module's providesGeolocationFailureUseCase. A
 * null result throws a NullPointerException. The argument order of the constructor, create, get
 * and the static method must stay the same, because several of these parameters share no common
 * type and are matched purely by position.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesGeolocationFailureUseCaseFactory implements Factory<GeolocationFailureUseCase> {
  private final SdkModule module;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  /**
   * Unlike the feature flag factory, which wraps its state manager provider in a Lazy, this
   * factory resolves it directly, so every get builds or fetches the state manager at once.
   */
  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  /**
   * The feature flag manager is resolved last; if its binding is the one that builds a Lazy state
   * manager, that Lazy is separate from the state manager passed directly here.
   */
  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public SdkModule_ProvidesGeolocationFailureUseCaseFactory(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.thresholdPolicyProvider = thresholdPolicyProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GeolocationFailureUseCase get() {
    // Every provider is called on each get, in order from the event bus to the feature flag
    // manager, so an exception from any earlier dependency stops the later ones from being
    // resolved and the module from being called.
    return providesGeolocationFailureUseCase(module, futureEventBusProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), sessionStoreProvider.get(), thresholdPolicyProvider.get(), callbackStoreProvider.get(), solutionParametersStoreProvider.get(), configStoreProvider.get(), sdkStateManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * The provider arguments must follow the same order as the constructor's; providers of distinct
   * types cannot be mixed up, but swapping two of the same type would compile silently.
   */
  public static SdkModule_ProvidesGeolocationFailureUseCaseFactory create(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesGeolocationFailureUseCaseFactory(module, futureEventBusProvider, regionStoreProvider, productStoreProvider, sessionStoreProvider, thresholdPolicyProvider, callbackStoreProvider, solutionParametersStoreProvider, configStoreProvider, sdkStateManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Takes the already-resolved dependencies in the same order get passes them; only the returned
   * use case is null-checked.
   */
  public static GeolocationFailureUseCase providesGeolocationFailureUseCase(SdkModule instance,
      FutureEventBus futureEventBus, IRegionStore regionStore, IProductStore productStore,
      IGeolocationSessionStore sessionStore, IGeolocationThresholdPolicy thresholdPolicy,
      ICallbackStore callbackStore, ISolutionParametersStore solutionParametersStore,
      IConfigStore configStore, ISDKStateManager sdkStateManager,
      IFeatureFlagManager featureFlagManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, solutionParametersStore, configStore, sdkStateManager, featureFlagManager));
  }
}
