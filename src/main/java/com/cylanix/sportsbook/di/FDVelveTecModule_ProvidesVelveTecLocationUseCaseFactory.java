/*
 * Supplies FDVelveTecLocationUseCase, the binding here with the most inputs: a FutureEventBus, a
 * DateHelper, the API network client, the location store, a LicenseNameStore, the session store
 * and the product store. get() resolves the seven providers in that order, passes the values to
 * the module's providesVelveTecLocationUseCase and rejects a null result. The constructor, create
 * and the static provision method share one parameter order. Every parameter type differs, so a
 * misordered argument fails to compile rather than silently swapping dependencies.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.data.FDLocationStore;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.core.tools.DateHelper;
import com.cylanix.sportsbook.data.LicenseNameStore;
import com.cylanix.sportsbook.flows.FDVelveTecLocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FDVelveTecModule_ProvidesVelveTecLocationUseCaseFactory implements Factory<FDVelveTecLocationUseCase> {
  private final FDVelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  // Date utility forwarded to the module as the second argument.
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<FDApiNetworkClient> apiNetworkClientProvider;

  private final Provider<FDLocationStore> locationStoreProvider;

  // LicenseNameStore is imported from the data package, while the other stores come from
  // core.data.
  private final Provider<LicenseNameStore> licenseNameStoreProvider;

  private final Provider<FDSessionStore> sessionStoreProvider;

  private final Provider<ProductStore> productStoreProvider;

  public FDVelveTecModule_ProvidesVelveTecLocationUseCaseFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<DateHelper> dateHelperProvider,
      Provider<FDApiNetworkClient> apiNetworkClientProvider,
      Provider<FDLocationStore> locationStoreProvider,
      Provider<LicenseNameStore> licenseNameStoreProvider,
      Provider<FDSessionStore> sessionStoreProvider,
      Provider<ProductStore> productStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.productStoreProvider = productStoreProvider;
  }

  @Override
  public FDVelveTecLocationUseCase get() {
    // Each call re-queries all seven providers; whether the same store instances come back depends
    // on their own bindings.
    return providesVelveTecLocationUseCase(module, busProvider.get(), dateHelperProvider.get(), apiNetworkClientProvider.get(), locationStoreProvider.get(), licenseNameStoreProvider.get(), sessionStoreProvider.get(), productStoreProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecLocationUseCaseFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<FDApiNetworkClient> apiNetworkClientProvider,
      Provider<FDLocationStore> locationStoreProvider,
      Provider<LicenseNameStore> licenseNameStoreProvider,
      Provider<FDSessionStore> sessionStoreProvider,
      Provider<ProductStore> productStoreProvider) {
    // Static alias for the constructor, with the same seven-provider order.
    return new FDVelveTecModule_ProvidesVelveTecLocationUseCaseFactory(module, busProvider, dateHelperProvider, apiNetworkClientProvider, locationStoreProvider, licenseNameStoreProvider, sessionStoreProvider, productStoreProvider);
  }

  public static FDVelveTecLocationUseCase providesVelveTecLocationUseCase(FDVelveTecModule module,
      FutureEventBus bus, DateHelper dateHelper, FDApiNetworkClient apiNetworkClient,
      FDLocationStore locationStore, LicenseNameStore licenseNameStore,
      FDSessionStore sessionStore, ProductStore productStore) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesVelveTecLocationUseCase(bus, dateHelper, apiNetworkClient, locationStore, licenseNameStore, sessionStore, productStore));
  }
}
