/*
 * Fills the dependency fields of an existing Geolocator. injectMembers asks seven providers for
 * values one at a time, in a fixed order, and writes each value into the matching field. It does
 * this through static setters, which can also be called directly with values already in hand.
 * Because the fields are assigned directly and not set through methods, they must stay visible
 * from this package. The injector only writes the fields and never reads them.
 */
package com.cylanix.libs.geolocationsdk.velvetec;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class Geolocator_MembersInjector implements MembersInjector<Geolocator> {
    // These providers are held for the injector's whole life and are asked for a value each time
    // injectMembers runs. Injecting two Geolocator instances can therefore give each its own use
    // cases, unless the providers return shared ones.
    private final Provider<ManualFlowUseCase> flowUseCaseProvider;

    private final Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider;

    private final Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider;

    private final Provider<GeolocationUseCase> geolocationUseCaseProvider;

    private final Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider;

    private final Provider<VelveTecAPI> apiProvider;

    private final Provider<EventBus> busProvider;

    // The constructor only stores its arguments, so a null provider is not noticed until
    // injectMembers calls it.
    public Geolocator_MembersInjector(Provider<ManualFlowUseCase> flowUseCaseProvider,
            Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider,
            Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider,
            Provider<GeolocationUseCase> geolocationUseCaseProvider,
            Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider,
            Provider<VelveTecAPI> apiProvider, Provider<EventBus> busProvider) {
        this.flowUseCaseProvider = flowUseCaseProvider;
        this.licenseUseCaseProvider = licenseUseCaseProvider;
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.geolocationUseCaseProvider = geolocationUseCaseProvider;
        this.requestQueueUseCaseProvider = requestQueueUseCaseProvider;
        this.apiProvider = apiProvider;
        this.busProvider = busProvider;
    }

    // Returns the interface type, so callers rely only on injectMembers and not on this class.
    public static MembersInjector<Geolocator> create(
            Provider<ManualFlowUseCase> flowUseCaseProvider,
            Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider,
            Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider,
            Provider<GeolocationUseCase> geolocationUseCaseProvider,
            Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider,
            Provider<VelveTecAPI> apiProvider, Provider<EventBus> busProvider) {
        return new Geolocator_MembersInjector(flowUseCaseProvider, licenseUseCaseProvider, locationUseCaseProvider, geolocationUseCaseProvider, requestQueueUseCaseProvider, apiProvider, busProvider);
    }

    // Each field is assigned as soon as its provider returns. If a later provider throws, the
    // fields set before it keep their new values and the rest keep their old ones, leaving the
    // instance partly injected.
    @Override
    public void injectMembers(Geolocator instance) {
        // The order here fixes the order in which the providers are called; it matters only if a
        // provider has side effects or depends on one called earlier.
        injectFlowUseCase(instance, flowUseCaseProvider.get());
        injectLicenseUseCase(instance, licenseUseCaseProvider.get());
        injectLocationUseCase(instance, locationUseCaseProvider.get());
        injectGeolocationUseCase(instance, geolocationUseCaseProvider.get());
        injectRequestQueueUseCase(instance, requestQueueUseCaseProvider.get());
        injectApi(instance, apiProvider.get());
        injectBus(instance, busProvider.get());
    }

    // The annotation names the target field in full. If that field is renamed or moved without
    // updating the string, the field signature recorded here no longer matches the field.
    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.flowUseCase")
    public static void injectFlowUseCase(Geolocator instance, ManualFlowUseCase flowUseCase) {
        // A plain assignment: a null argument is stored as given, and any earlier value is
        // overwritten.
        instance.flowUseCase = flowUseCase;
    }

    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.licenseUseCase")
    public static void injectLicenseUseCase(Geolocator instance,
            LegacyVelveTecLicenseUseCase licenseUseCase) {
        instance.licenseUseCase = licenseUseCase;
    }

    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.locationUseCase")
    public static void injectLocationUseCase(Geolocator instance,
            LegacyVelveTecLocationUseCase locationUseCase) {
        instance.locationUseCase = locationUseCase;
    }

    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.geolocationUseCase")
    public static void injectGeolocationUseCase(Geolocator instance,
            GeolocationUseCase geolocationUseCase) {
        instance.geolocationUseCase = geolocationUseCase;
    }

    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.requestQueueUseCase")
    public static void injectRequestQueueUseCase(Geolocator instance,
            ManualRequestQueueUseCase requestQueueUseCase) {
        instance.requestQueueUseCase = requestQueueUseCase;
    }

    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.api")
    public static void injectApi(Geolocator instance, VelveTecAPI api) {
        instance.api = api;
    }

    @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.velvetec.Geolocator.bus")
    public static void injectBus(Geolocator instance, EventBus bus) {
        instance.bus = bus;
    }
}
