/*
 * Builds the LegacyVelveTecLicenseUseCase binding from nine dependencies: the VelveTec network
 * client, a FutureEventBus, the solution parameters, session, region, product and callback stores,
 * a log handler and the feature flag manager. The constructor and create only capture providers.
 * Each get() resolves all nine in parameter order and passes them, with the module, to the static
 * providesVelveTecLicenseUseCase, which calls the module and turns a null result into a
 * NullPointerException. No use case is retained, so any reuse across calls must come from whatever
 * holds the factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory implements Factory<LegacyVelveTecLicenseUseCase> {
  private final VelveTecModule module;

  /**
   * Provider fields hold their dependencies unresolved; nothing is looked up until get(), and each
   * get() looks every one of them up again.
   */
  private final Provider<IVelveTecApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<ISolutionParametersStore> solutionPametersStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  /**
   * The VelveTec API factory declares providers of these same three types (callback store, log
   * handler and feature flag manager) alongside its own.
   */
  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Takes the module and nine providers in the same order as create and the module method; storing
   * them performs no lookups and no null checks.
   */
  public VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory(VelveTecModule module,
      Provider<IVelveTecApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<ISolutionParametersStore> solutionPametersStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.futureEventBusProvider = futureEventBusProvider;
    this.solutionPametersStoreProvider = solutionPametersStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LegacyVelveTecLicenseUseCase get() {
    // Arguments are evaluated left to right, so the network client is requested first and the
    // feature flag manager last. An exception from any provider stops the later ones and skips the
    // module call. For example, if the region store provider throws, the product, callback, log
    // and flag providers are never asked.
    return providesVelveTecLicenseUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), solutionPametersStoreProvider.get(), sessionStoreProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call, taking the same
   * ten arguments in the same order.
   */
  public static VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory create(
      VelveTecModule module, Provider<IVelveTecApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<ISolutionParametersStore> solutionPametersStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory(module, apiClientProvider, futureEventBusProvider, solutionPametersStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Callers that already hold the dependencies can use this to skip the providers. The argument
   * order must match the module's providesVelveTecLicenseUseCase parameters, because the several
   * store interfaces are distinct types and a mismatch will not compile.
   */
  public static LegacyVelveTecLicenseUseCase providesVelveTecLicenseUseCase(VelveTecModule instance,
      IVelveTecApiNetworkClient apiClient, FutureEventBus futureEventBus,
      ISolutionParametersStore solutionPametersStore, IGeolocationSessionStore sessionStore,
      IRegionStore regionStore, IProductStore productStore, ICallbackStore callbackStore,
      ILogHandler logHandler, IFeatureFlagManager featureFlagManager) {
    // The nine dependencies go to the module unchanged and in the same order they were received.
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecLicenseUseCase(apiClient, futureEventBus, solutionPametersStore, sessionStore, regionStore, productStore, callbackStore, logHandler, featureFlagManager));
  }
}
