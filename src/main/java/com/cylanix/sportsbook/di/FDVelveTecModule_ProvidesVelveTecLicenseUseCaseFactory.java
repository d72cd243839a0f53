/*
 * Supplies FDVelveTecLicenseUseCase from six dependencies: the bus, the API network client, the
 * license store, the session store, the state store and the product store. get() resolves all six
 * providers in that order, passes them to the module's providesVelveTecLicenseUseCase and
 * null-checks the result. The constructor and create take the same seven parameters in the same
 * order, and the static provision method mirrors them without the Provider wrappers. A new
 * dependency must therefore be added consistently to the fields, the constructor, create and the
 * static method.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.data.FDLicenseStore;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.flows.FDVelveTecLicenseUseCase;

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
public final class FDVelveTecModule_ProvidesVelveTecLicenseUseCaseFactory implements Factory<FDVelveTecLicenseUseCase> {
  private final FDVelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<FDApiNetworkClient> apiNetworkClientProvider;

  private final Provider<FDLicenseStore> licenseStoreProvider;

  private final Provider<FDSessionStore> sessionStoreProvider;

  private final Provider<IStateStore> stateStoreProvider;

  // ProductStore is also consumed by the location use case factory, so both use cases read the
  // same binding type.
  private final Provider<ProductStore> productStoreProvider;

  public FDVelveTecModule_ProvidesVelveTecLicenseUseCaseFactory(FDVelveTecModule module,
      Provider<FutureEventBus> busProvider, Provider<FDApiNetworkClient> apiNetworkClientProvider,
      Provider<FDLicenseStore> licenseStoreProvider, Provider<FDSessionStore> sessionStoreProvider,
      Provider<IStateStore> stateStoreProvider, Provider<ProductStore> productStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.productStoreProvider = productStoreProvider;
  }

  @Override
  public FDVelveTecLicenseUseCase get() {
    // All six providers are resolved before the module runs, so a failure in any of them means the
    // module method is never called.
    return providesVelveTecLicenseUseCase(module, busProvider.get(), apiNetworkClientProvider.get(), licenseStoreProvider.get(), sessionStoreProvider.get(), stateStoreProvider.get(), productStoreProvider.get());
  }

  public static FDVelveTecModule_ProvidesVelveTecLicenseUseCaseFactory create(
      FDVelveTecModule module, Provider<FutureEventBus> busProvider,
      Provider<FDApiNetworkClient> apiNetworkClientProvider,
      Provider<FDLicenseStore> licenseStoreProvider, Provider<FDSessionStore> sessionStoreProvider,
      Provider<IStateStore> stateStoreProvider, Provider<ProductStore> productStoreProvider) {
    // Static alias for the constructor, with an identical parameter order.
    return new FDVelveTecModule_ProvidesVelveTecLicenseUseCaseFactory(module, busProvider, apiNetworkClientProvider, licenseStoreProvider, sessionStoreProvider, stateStoreProvider, productStoreProvider);
  }

  public static FDVelveTecLicenseUseCase providesVelveTecLicenseUseCase(FDVelveTecModule module,
      FutureEventBus bus, FDApiNetworkClient apiNetworkClient, FDLicenseStore licenseStore,
      FDSessionStore sessionStore, IStateStore stateStore, ProductStore productStore) {
    // A null result surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesVelveTecLicenseUseCase(bus, apiNetworkClient, licenseStore, sessionStore, stateStore, productStore));
  }
}
