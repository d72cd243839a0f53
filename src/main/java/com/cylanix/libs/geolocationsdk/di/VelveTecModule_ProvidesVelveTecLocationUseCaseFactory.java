/*
 * Builds a LegacyVelveTecLocationUseCase from twelve dependencies. These are an
 * IVelveTecApiNetworkClient, a FutureEventBus, a date helper, the location, license-name, session,
 * region, product, callback and solution-parameters stores, a log handler and a feature-flag
 * manager. The factory holds them as twelve Providers alongside the module. get() resolves each
 * one once and forwards them through the static providesVelveTecLocationUseCase to VelveTecModule.
 * The result is returned as given unless the module yields null, which raises
 * NullPointerException.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies a LegacyVelveTecLocationUseCase by calling VelveTecModule. The scope named here is
 * metadata only: this class keeps no instance between calls, so any sharing has to come from
 * whatever wraps it.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecLocationUseCaseFactory implements Factory<LegacyVelveTecLocationUseCase> {
  /**
   * Held by reference and reused on every get(); its method is the one that creates the use case.
   */
  private final VelveTecModule module;

  /**
   * Asked first on each get(), so a failure to obtain the network client stops the build before
   * any store is resolved.
   */
  private final Provider<IVelveTecApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<IGeoUtilsDateHelper> dateHelperProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  /**
   * The session and callback store providers also feed the ManualFlowUseCase factory. Whether both
   * receive one shared store depends on the Providers wired in, not on either factory.
   */
  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * The module and twelve providers are stored without checks, so a null one fails at the first
   * get().
   */
  public VelveTecModule_ProvidesVelveTecLocationUseCaseFactory(VelveTecModule module,
      Provider<IVelveTecApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IGeoUtilsDateHelper> dateHelperProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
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
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LegacyVelveTecLocationUseCase get() {
    // Arguments are resolved strictly left to right: API client, bus and date helper first, then
    // the seven stores from location to solution parameters, then log handler and feature flags.
    // Nothing is cached, so every call reruns all twelve providers and the module method. Any
    // reuse of a result has to come from the providers themselves.
    return providesVelveTecLocationUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), dateHelperProvider.get(), locationStoreProvider.get(), licenseNameStoreProvider.get(), sessionStoreProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), callbackStoreProvider.get(), solutionParametersStoreProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Forwards directly to the constructor, with the same parameter order.
   */
  public static VelveTecModule_ProvidesVelveTecLocationUseCaseFactory create(
      VelveTecModule module, Provider<IVelveTecApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IGeoUtilsDateHelper> dateHelperProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new VelveTecModule_ProvidesVelveTecLocationUseCaseFactory(module, apiClientProvider, futureEventBusProvider, dateHelperProvider, locationStoreProvider, licenseNameStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, solutionParametersStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Lets callers supply twelve resolved values without Providers. The values are forwarded by
   * position, in this same order, to VelveTecModule.providesVelveTecLocationUseCase.
   */
  public static LegacyVelveTecLocationUseCase providesVelveTecLocationUseCase(
      VelveTecModule instance, IVelveTecApiNetworkClient apiClient, FutureEventBus futureEventBus,
      IGeoUtilsDateHelper dateHelper, ILocationStore locationStore,
      ILicenseNameStore licenseNameStore, IGeolocationSessionStore sessionStore,
      IRegionStore regionStore, IProductStore productStore, ICallbackStore callbackStore,
      ISolutionParametersStore solutionParametersStore, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    // Leaves a non-null result untouched and turns a null into NullPointerException, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecLocationUseCase(apiClient, futureEventBus, dateHelper, locationStore, licenseNameStore, sessionStore, regionStore, productStore, callbackStore, solutionParametersStore, logHandler, featureFlagManager));
  }
}
