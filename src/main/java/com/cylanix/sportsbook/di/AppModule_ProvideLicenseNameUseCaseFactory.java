/*
 * Supplies the license name use case for Dagger, built from an event bus, a license name store and
 * a state store. get() takes one instance from each provider per call and passes them to the
 * static method, which calls the module and rejects a null result. create is a static shortcut for
 * the constructor.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.data.LicenseNameStore;
import com.cylanix.sportsbook.flows.LicenseNameUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideLicenseNameUseCaseFactory implements Factory<LicenseNameUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<LicenseNameStore> licenseNameStoreProvider;

  private final Provider<IStateStore> stateStoreProvider;

  /**
   * Only keeps the providers; they are first used when get() runs.
   */
  public AppModule_ProvideLicenseNameUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<LicenseNameStore> licenseNameStoreProvider,
      Provider<IStateStore> stateStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public LicenseNameUseCase get() {
    // Providers are called in argument order: the bus, then the license name store, then the state
    // store.
    return provideLicenseNameUseCase(module, busProvider.get(), licenseNameStoreProvider.get(), stateStoreProvider.get());
  }

  public static AppModule_ProvideLicenseNameUseCaseFactory create(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<LicenseNameStore> licenseNameStoreProvider,
      Provider<IStateStore> stateStoreProvider) {
    return new AppModule_ProvideLicenseNameUseCaseFactory(module, busProvider, licenseNameStoreProvider, stateStoreProvider);
  }

  public static LicenseNameUseCase provideLicenseNameUseCase(AppModule instance,
      FutureEventBus bus, LicenseNameStore licenseNameStore, IStateStore stateStore) {
    // A null from the module method ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseNameUseCase(bus, licenseNameStore, stateStore));
  }
}
