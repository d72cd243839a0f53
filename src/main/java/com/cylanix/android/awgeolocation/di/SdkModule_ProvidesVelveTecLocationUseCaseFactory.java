/*
 * Connects SdkModule.providesVelveTecLocationUseCase to Dagger. Besides the stores it shares with
 * the license binding, it takes a date helper, a location store and a license-name store, plus the
 * API client and FutureEventBus that the license binding also uses. The constructor only saves the
 * twelve references. get() reads each provider once, in parameter order, and the module builds the
 * use case from the results, which is then null-checked.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.VelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelveTecLocationUseCase, the widest binding here, with eleven dependencies. It shares
 * the session, region, product, callback and license store types and the log handler type with the
 * license use case. Whether they are the same instances depends on the providers passed in.
 */
@DaggerGenerated
public final class SdkModule_ProvidesVelveTecLocationUseCaseFactory implements Factory<VelveTecLocationUseCase> {
  private final SdkModule module;

  /**
   * The API client is read first in get(), so client creation happens before any store is fetched.
   */
  private final Provider<IGeolocationApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> futureEventBusProvider;

  /**
   * If this is the date helper factory in this package, each read calls
   * SdkModule.providesDateHelper again.
   */
  private final Provider<IGeoUtilsDateHelper> dateHelperProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  /**
   * The license-name store comes from the geolocationsdk package, while the license store near the
   * end of the list is an app-level type; their types differ, so the compiler keeps the two apart.
   */
  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  /**
   * Here the license store comes after the callback store, but in the license factory it is third,
   * so argument lists cannot be copied between the two factories.
   */
  private final Provider<ILicenseStore> licenseStoreProvider;

  /**
   * The log handler is the last parameter in every use-case factory in this package.
   */
  private final Provider<ILogHandler> logHandlerProvider;

  /**
   * Only assigns fields; no provider is called, so dependencies that are not yet available do not
   * stop construction.
   */
  public SdkModule_ProvidesVelveTecLocationUseCaseFactory(SdkModule module,
      Provider<IGeolocationApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IGeoUtilsDateHelper> dateHelperProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ILicenseStore> licenseStoreProvider, Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.futureEventBusProvider = futureEventBusProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public VelveTecLocationUseCase get() {
    // The eleven reads run left to right, API client first and log handler last; an exception from
    // any provider stops the chain before the module is called, and nothing is returned.
    return providesVelveTecLocationUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), dateHelperProvider.get(), locationStoreProvider.get(), licenseNameStoreProvider.get(), sessionStoreProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), callbackStoreProvider.get(), licenseStoreProvider.get(), logHandlerProvider.get());
  }

  /**
   * The argument list mirrors the constructor; all eleven provider types differ, so a misordered
   * call fails to compile.
   */
  public static SdkModule_ProvidesVelveTecLocationUseCaseFactory create(SdkModule module,
      Provider<IGeolocationApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IGeoUtilsDateHelper> dateHelperProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ILicenseStore> licenseStoreProvider, Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesVelveTecLocationUseCaseFactory(module, apiClientProvider, futureEventBusProvider, dateHelperProvider, locationStoreProvider, licenseNameStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, licenseStoreProvider, logHandlerProvider);
  }

  /**
   * Matches SdkModule.providesVelveTecLocationUseCase parameter for parameter. A null from the
   * module throws NullPointerException.
   */
  public static VelveTecLocationUseCase providesVelveTecLocationUseCase(SdkModule instance,
      IGeolocationApiNetworkClient apiClient, FutureEventBus futureEventBus,
      IGeoUtilsDateHelper dateHelper, ILocationStore locationStore,
      ILicenseNameStore licenseNameStore, IGeolocationSessionStore sessionStore,
      IRegionStore regionStore, IProductStore productStore, ICallbackStore callbackStore,
      ILicenseStore licenseStore, ILogHandler logHandler) {
    // Arguments pass through unchanged and nothing is filled in for a null input; only the result
    // is checked.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecLocationUseCase(apiClient, futureEventBus, dateHelper, locationStore, licenseNameStore, sessionStore, regionStore, productStore, callbackStore, licenseStore, logHandler));
  }
}
