/*
 * Builds a Geolocator by taking one value from each of seven Providers and passing them, with a
 * VelveTecModule, to the module's providesGeoLocator method. The constructor and create only store
 * the module and providers, and nothing is resolved until get() runs. Each get() asks every
 * provider once and sends the results through the static providesGeoLocator, which rejects a null
 * from the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the Geolocator, which brings together three use cases, the request queue, VelveTecAPI
 * and an EventBus. The bus is the plain EventBus, unlike the FutureEventBus the other factories
 * take.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesGeoLocatorFactory implements Factory<Geolocator> {
  /**
   * Kept as given and reused on every get(); its providesGeoLocator method is what actually builds
   * the result.
   */
  private final VelveTecModule module;

  private final Provider<ManualFlowUseCase> flowUseCaseProvider;

  private final Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider;

  /**
   * This provider and the one for GeolocationUseCase can each lead to a
   * LegacyVelveTecLocationUseCase. Whether both reach the same instance depends on the providers
   * passed in, not on this class.
   */
  private final Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider;

  private final Provider<GeolocationUseCase> geoLocationUseCaseProvider;

  private final Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider;

  private final Provider<VelveTecAPI> velveTecAPIProvider;

  private final Provider<EventBus> busProvider;

  /**
   * No argument is checked here, so a null provider only shows up as a NullPointerException when
   * get() calls it.
   */
  public VelveTecModule_ProvidesGeoLocatorFactory(VelveTecModule module,
      Provider<ManualFlowUseCase> flowUseCaseProvider,
      Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider,
      Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider,
      Provider<GeolocationUseCase> geoLocationUseCaseProvider,
      Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider,
      Provider<VelveTecAPI> velveTecAPIProvider, Provider<EventBus> busProvider) {
    this.module = module;
    this.flowUseCaseProvider = flowUseCaseProvider;
    this.licenseUseCaseProvider = licenseUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.geoLocationUseCaseProvider = geoLocationUseCaseProvider;
    this.requestQueueUseCaseProvider = requestQueueUseCaseProvider;
    this.velveTecAPIProvider = velveTecAPIProvider;
    this.busProvider = busProvider;
  }

  @Override
  public Geolocator get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: flow,
    // license, location, geolocation, queue, API, then bus. If one throws, the later ones are not
    // asked and no Geolocator is built. Nothing is cached, so two calls run the module method
    // twice.
    return providesGeoLocator(module, flowUseCaseProvider.get(), licenseUseCaseProvider.get(), locationUseCaseProvider.get(), geoLocationUseCaseProvider.get(), requestQueueUseCaseProvider.get(), velveTecAPIProvider.get(), busProvider.get());
  }

  /**
   * Forwards straight to the constructor with the same parameter order.
   */
  public static VelveTecModule_ProvidesGeoLocatorFactory create(VelveTecModule module,
      Provider<ManualFlowUseCase> flowUseCaseProvider,
      Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider,
      Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider,
      Provider<GeolocationUseCase> geoLocationUseCaseProvider,
      Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider,
      Provider<VelveTecAPI> velveTecAPIProvider, Provider<EventBus> busProvider) {
    return new VelveTecModule_ProvidesGeoLocatorFactory(module, flowUseCaseProvider, licenseUseCaseProvider, locationUseCaseProvider, geoLocationUseCaseProvider, requestQueueUseCaseProvider, velveTecAPIProvider, busProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so a caller holding them can
   * build a Geolocator without this factory. The argument named geoLocationUseCaseProvider carries
   * a GeolocationUseCase instance, not a Provider.
   */
  public static Geolocator providesGeoLocator(VelveTecModule instance,
      ManualFlowUseCase flowUseCase, LegacyVelveTecLicenseUseCase licenseUseCase,
      LegacyVelveTecLocationUseCase locationUseCase,
      GeolocationUseCase geoLocationUseCaseProvider,
      ManualRequestQueueUseCase requestQueueUseCase, VelveTecAPI velveTecAPI, EventBus bus) {
    // Returns the module's result unchanged, or throws NullPointerException if the module returned
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesGeoLocator(flowUseCase, licenseUseCase, locationUseCase, geoLocationUseCaseProvider, requestQueueUseCase, velveTecAPI, bus));
  }
}
