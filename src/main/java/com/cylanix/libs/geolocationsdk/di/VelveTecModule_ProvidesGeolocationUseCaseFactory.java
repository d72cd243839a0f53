/*
 * Builds a GeolocationUseCase from a FutureEventBus, a LegacyVelveTecLocationUseCase,
 * license-name, solution-parameters and callback stores, a feature-flag manager and a radar
 * manager. These are held as a VelveTecModule plus seven Providers. get() resolves each provider
 * once, in declaration order, and forwards the results through the static
 * providesGeolocationUseCase to the module. The static method can also be called directly with
 * values already in hand. In both paths a null from the module becomes a NullPointerException.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded as metadata only. This class holds no instance, so each get() builds a new
 * GeolocationUseCase unless something in front of it caches the result.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesGeolocationUseCaseFactory implements Factory<GeolocationUseCase> {
  private final VelveTecModule module;

  private final Provider<FutureEventBus> busProvider;

  /**
   * This provider is asked once per get(). Unless it returns a shared instance, each
   * GeolocationUseCase wraps its own LegacyVelveTecLocationUseCase.
   */
  private final Provider<LegacyVelveTecLocationUseCase> legacyVelveTecLocationUseCaseProvider;

  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<IRadarManager> radarManagerProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  /**
   * Stores references only. Null providers are not rejected and would fail with
   * NullPointerException on the first get().
   */
  public VelveTecModule_ProvidesGeolocationUseCaseFactory(VelveTecModule module,
      Provider<FutureEventBus> busProvider,
      Provider<LegacyVelveTecLocationUseCase> legacyVelveTecLocationUseCaseProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<IRadarManager> radarManagerProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.legacyVelveTecLocationUseCaseProvider = legacyVelveTecLocationUseCaseProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.radarManagerProvider = radarManagerProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
  }

  @Override
  public GeolocationUseCase get() {
    // Left-to-right evaluation means the bus provider is asked first and the callback store
    // provider last. An exception from any provider stops the call before the module runs.
    return providesGeolocationUseCase(module, busProvider.get(), legacyVelveTecLocationUseCaseProvider.get(), licenseNameStoreProvider.get(), featureFlagManagerProvider.get(), radarManagerProvider.get(), solutionParametersStoreProvider.get(), callbackStoreProvider.get());
  }

  public static VelveTecModule_ProvidesGeolocationUseCaseFactory create(VelveTecModule module,
      Provider<FutureEventBus> busProvider,
      Provider<LegacyVelveTecLocationUseCase> legacyVelveTecLocationUseCaseProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<IRadarManager> radarManagerProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider) {
    return new VelveTecModule_ProvidesGeolocationUseCaseFactory(module, busProvider, legacyVelveTecLocationUseCaseProvider, licenseNameStoreProvider, featureFlagManagerProvider, radarManagerProvider, solutionParametersStoreProvider, callbackStoreProvider);
  }

  /**
   * Lets a caller that already holds the seven values build the use case without Providers. The
   * factory's own get() also goes through this method.
   */
  public static GeolocationUseCase providesGeolocationUseCase(VelveTecModule instance,
      FutureEventBus bus, LegacyVelveTecLocationUseCase legacyVelveTecLocationUseCase,
      ILicenseNameStore licenseNameStore, IFeatureFlagManager featureFlagManager,
      IRadarManager radarManager, ISolutionParametersStore solutionParametersStore,
      ICallbackStore callbackStore) {
    // Returns the module's object unchanged and rejects only null, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationUseCase(bus, legacyVelveTecLocationUseCase, licenseNameStore, featureFlagManager, radarManager, solutionParametersStore, callbackStore));
  }
}
