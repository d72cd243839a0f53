/*
 * Builds a GeolocationFailureUseCase by resolving seven dependency providers and passing the
 * results to the SdkModule provides method. The get method pulls one instance from each provider.
 * It then hands them to the static providesGeolocationFailureUseCase, which calls the module and
 * rejects a null result. The create method and the public constructor only capture the module and
 * the providers, so nothing is resolved until get runs.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesGeolocationFailureUseCaseFactory implements Factory<GeolocationFailureUseCase> {
  /**
   * Module instance whose providesGeolocationFailureUseCase method actually constructs the use
   * case; this class only forwards to it.
   */
  private final SdkModule module;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any store,
   * bus or policy.
   */
  public SdkModule_ProvidesGeolocationFailureUseCaseFactory(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILicenseStore> licenseStoreProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.thresholdPolicyProvider = thresholdPolicyProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.licenseStoreProvider = licenseStoreProvider;
  }

  /**
   * Each call resolves every provider afresh and invokes the module again, and this class keeps no
   * cached use case. Arguments are evaluated left to right, so the event bus provider is called
   * first and the license store provider last.
   */
  @Override
  public GeolocationFailureUseCase get() {
    return providesGeolocationFailureUseCase(module, futureEventBusProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), sessionStoreProvider.get(), thresholdPolicyProvider.get(), callbackStoreProvider.get(), licenseStoreProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments; no provider is invoked here.
   */
  public static SdkModule_ProvidesGeolocationFailureUseCaseFactory create(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILicenseStore> licenseStoreProvider) {
    return new SdkModule_ProvidesGeolocationFailureUseCaseFactory(module, futureEventBusProvider, regionStoreProvider, productStoreProvider, sessionStoreProvider, thresholdPolicyProvider, callbackStoreProvider, licenseStoreProvider);
  }

  /**
   * Lets code that already holds the resolved dependencies obtain the use case without any
   * Provider wrappers.
   */
  public static GeolocationFailureUseCase providesGeolocationFailureUseCase(SdkModule instance,
      FutureEventBus futureEventBus, IRegionStore regionStore, IProductStore productStore,
      IGeolocationSessionStore sessionStore, IGeolocationThresholdPolicy thresholdPolicy,
      ICallbackStore callbackStore, ILicenseStore licenseStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, licenseStore));
  }
}
