/*
 * Supplies the VelveTec side of the SDK graph: the client API, its network client, three client
 * listeners that relay callbacks onto the FutureEventBus, the legacy license and location use
 * cases, the manual flow and request queue use cases, a threshold policy, and the Geolocator that
 * ties them together. Every provider is SdkScope, so within one component each type is built once
 * and then shared. Stores, AppConfig, the feature flag manager and RetrofitWrapper are resolved
 * elsewhere in the component. Each bus parameter, whatever its declared type, receives the one
 * object from EventBusModule.
 */
package com.cylanix.libs.geolocationsdk.di

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.libs.geolocationsdk.api.VelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecClientFactory
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecDeviceConfigListener
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecListener
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecStopUpdatingListener
import com.cylanix.libs.geolocationsdk.velvetec.GeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

import dagger.Module
import dagger.Provides

@Module
class VelveTecModule {
    /**
     * Every VelveTecAPI this module instance provides shares this one factory.
     */
    private val geoFactory = VelveTecClientFactory()

    /**
     * The three listener parameters are bound by providers in this module, so VelveTecAPI gets the
     * same scoped listener objects that hold the FutureEventBus. The bus parameter is the
     * StickyEventBus view of that one EventBusModule object.
     */
    @SdkScope
    @Provides
    fun provideVelveTecAPI(
        bus: StickyEventBus,
        stopListener: VelveTecClientStopUpdatingListener,
        eventListener: VelveTecClientListener,
        deviceListener: VelveTecClientDeviceConfigListener,
        callbackStore: ICallbackStore,
        appConfig: AppConfig,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
    ): VelveTecAPI {
        // Arguments are passed by position, so their order must match the VelveTecAPI
        // constructor.
        return VelveTecAPI(
            bus,
            geoFactory,
            stopListener,
            eventListener,
            deviceListener,
            callbackStore,
            appConfig,
            logHandler,
            featureFlagManager
        )
    }

    /**
     * Takes the bus under the plain EventBus type; in this component that is the same object as
     * the sticky and future buses. Because of scoping, both legacy use cases below receive this
     * one network client.
     */
    @SdkScope
    @Provides
    fun providesVelveTecApiNetworkClient(eventBus: EventBus, retrofit: RetrofitWrapper): IVelveTecApiNetworkClient {
        return VelveTecApiNetworkClient(eventBus, retrofit)
    }

    /**
     * Bound to the client interface so VelveTecAPI receives it; its events go out on the
     * FutureEventBus.
     */
    @SdkScope
    @Provides
    fun providesVelveTecDeviceListener(bus: FutureEventBus): VelveTecClientDeviceConfigListener {
        return VelveTecDeviceConfigListener(bus)
    }

    /**
     * Nine dependencies are passed. Each is scoped, so the stores and callback store seen here are
     * the same instances the location use case and VelveTecAPI receive.
     */
    @SdkScope
    @Provides
    fun providesVelveTecLicenseUseCase(
        apiClient: IVelveTecApiNetworkClient,
        futureEventBus: FutureEventBus,
        solutionPametersStore: ISolutionParametersStore,
        sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
    ): LegacyVelveTecLicenseUseCase {
        // The argument order must match the LegacyVelveTecLicenseUseCase constructor.
        return LegacyVelveTecLicenseUseCase(
            apiClient,
            futureEventBus,
            solutionPametersStore,
            sessionStore,
            regionStore,
            productStore,
            callbackStore,
            logHandler,
            featureFlagManager
        )
    }

    /**
     * Bound to the client interface so VelveTecAPI receives it; its callbacks are forwarded to
     * the FutureEventBus.
     */
    @SdkScope
    @Provides
    fun providesVelveTecListener(bus: FutureEventBus): VelveTecClientListener {
        return VelveTecListener(bus)
    }

    @SdkScope
    @Provides
    fun providesVelveTecLocationUseCase(
        apiClient: IVelveTecApiNetworkClient,
        futureEventBus: FutureEventBus,
        dateHelper: IGeoUtilsDateHelper,
        locationStore: ILocationStore,
        licenseNameStore: ILicenseNameStore,
        sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        callbackStore: ICallbackStore,
        solutionParametersStore: ISolutionParametersStore,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
    ): LegacyVelveTecLocationUseCase {
        // Takes twelve dependencies in constructor order. dateHelper, locationStore and
        // licenseNameStore are the three that the license use case does not get; the other nine
        // match it.
        return LegacyVelveTecLocationUseCase(
            apiClient,
            futureEventBus,
            dateHelper,
            locationStore,
            licenseNameStore,
            sessionStore,
            regionStore,
            productStore,
            callbackStore,
            solutionParametersStore,
            logHandler,
            featureFlagManager
        )
    }

    /**
     * Bound to the client interface so VelveTecAPI receives it; its stop events go to the
     * FutureEventBus.
     */
    @SdkScope
    @Provides
    fun providesVelveTecStopListener(bus: FutureEventBus): VelveTecClientStopUpdatingListener {
        return VelveTecStopUpdatingListener(bus)
    }

    /**
     * Every argument is a scoped object built by another provider in this module, except the bus.
     * As a result, Geolocator drives the same use case and VelveTecAPI instances that are wired to
     * each other here.
     */
    @SdkScope
    @Provides
    fun providesGeoLocator(
        flowUseCase: ManualFlowUseCase,
        licenseUseCase: LegacyVelveTecLicenseUseCase,
        locationUseCase: LegacyVelveTecLocationUseCase,
        geoLocationUseCase: GeolocationUseCase,
        requestQueueUseCase: ManualRequestQueueUseCase,
        velveTecAPI: VelveTecAPI,
        bus: EventBus,
    ): Geolocator {
        return Geolocator(
            flowUseCase,
            licenseUseCase,
            locationUseCase,
            geoLocationUseCase,
            requestQueueUseCase,
            velveTecAPI,
            bus
        )
    }

    @SdkScope
    @Provides
    fun providesGeolocationThresholdPolicy(retryCounter: GeoUtilsRetryCounter): IGeolocationThresholdPolicy {
        // The literal 3 is fixed here as the policy's first constructor argument. Changing it
        // alters the single policy shared across the whole component.
        return GeolocationThresholdPolicy(3, retryCounter)
    }

    /**
     * Receives both the legacy VelveTec location use case and an IRadarManager. It also receives
     * the feature flag manager, the same type SupportedSolutions uses to decide whether Radar is
     * offered.
     */
    @SdkScope
    @Provides
    fun providesGeolocationUseCase(
        bus: FutureEventBus,
        legacyVelveTecLocationUseCase: LegacyVelveTecLocationUseCase,
        licenseNameStore: ILicenseNameStore,
        featureFlagManager: IFeatureFlagManager,
        radarManager: IRadarManager,
        solutionParametersStore: ISolutionParametersStore,
        callbackStore: ICallbackStore,
    ): GeolocationUseCase {
        // Receives the same scoped LegacyVelveTecLocationUseCase that Geolocator gets.
        return GeolocationUseCase(
            bus,
            legacyVelveTecLocationUseCase,
            licenseNameStore,
            featureFlagManager,
            radarManager,
            solutionParametersStore,
            callbackStore
        )
    }

    /**
     * The IAppStateProvider binding arrives under the parameter name config. The bus is taken as
     * the FutureEventBus view, as with the legacy use cases.
     */
    @SdkScope
    @Provides
    fun providesManualFlowUseCase(
        futureEventBus: FutureEventBus,
        config: IAppStateProvider,
        sessionStore: IGeolocationSessionStore,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
    ): ManualFlowUseCase {
        return ManualFlowUseCase(
            futureEventBus,
            config,
            sessionStore,
            callbackStore,
            logHandler,
            featureFlagManager
        )
    }

    /**
     * Unlike the other use cases here, it takes the StickyEventBus type. It is still the one
     * EventBusModule object, so only the interface it sees differs.
     */
    @SdkScope
    @Provides
    fun providesManualRequestQueueUseCase(
        stickyEventBus: StickyEventBus,
        logHandler: ILogHandler,
    ): ManualRequestQueueUseCase {
        return ManualRequestQueueUseCase(stickyEventBus, logHandler)
    }
}
