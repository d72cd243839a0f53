/*
 * Connects SdkModule.providesVelveTecLicenseUseCase to Dagger. The factory keeps the module and
 * providers for an API network client, a FutureEventBus, license, session, region, product and
 * callback stores, and a log handler. get() draws one value from each in that order, and the
 * module combines them into the license use case. No value is cached here, so every get() reaches
 * the module again and asks every provider again.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.VelveTecLicenseUseCase;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelveTecLicenseUseCase from eight dependencies. They are held as providers, so none is
 * looked up at construction.
 */
@DaggerGenerated
public final class SdkModule_ProvidesVelveTecLicenseUseCaseFactory implements Factory<VelveTecLicenseUseCase> {
  private final SdkModule module;

  /**
   * Requesting a license use case also triggers whatever this provider does to make a client; if
   * it is the network client factory in this package, that means a module call that reads an
   * EventBus and a RetrofitWrapper.
   */
  private final Provider<IGeolocationApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> futureEventBusProvider;

  /**
   * The location factory takes the same store type; if both providers return the same object, the
   * two use cases share license state.
   */
  private final Provider<ILicenseStore> licenseStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  /**
   * Region and product stores come from the geolocationsdk library package, unlike the app-level
   * license and session stores.
   */
  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesVelveTecLicenseUseCaseFactory(SdkModule module,
      Provider<IGeolocationApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<ILicenseStore> licenseStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.futureEventBusProvider = futureEventBusProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public VelveTecLicenseUseCase get() {
    // All eight provider reads happen before the module runs, in parameter order; an exception
    // from one skips the remaining reads and the module call.
    return providesVelveTecLicenseUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), licenseStoreProvider.get(), sessionStoreProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get());
  }

  /**
   * Every provider type is distinct, so an argument placed in the wrong slot fails to compile
   * instead of miswiring the use case.
   */
  public static SdkModule_ProvidesVelveTecLicenseUseCaseFactory create(SdkModule module,
      Provider<IGeolocationApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<ILicenseStore> licenseStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesVelveTecLicenseUseCaseFactory(module, apiClientProvider, futureEventBusProvider, licenseStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, logHandlerProvider);
  }

  /**
   * Arguments pass straight through to SdkModule.providesVelveTecLicenseUseCase in the same
   * order. A null return throws NullPointerException, so callers always receive a non-null use
   * case.
   */
  public static VelveTecLicenseUseCase providesVelveTecLicenseUseCase(SdkModule instance,
      IGeolocationApiNetworkClient apiClient, FutureEventBus futureEventBus,
      ILicenseStore licenseStore, IGeolocationSessionStore sessionStore, IRegionStore regionStore,
      IProductStore productStore, ICallbackStore callbackStore, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecLicenseUseCase(apiClient, futureEventBus, licenseStore, sessionStore, regionStore, productStore, callbackStore, logHandler));
  }
}
