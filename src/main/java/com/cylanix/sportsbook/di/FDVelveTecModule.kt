/*
 * Dagger module that builds the VelveTec geolocation client and the use cases around it. Every
 * provider is @Singleton, so the component calls each one at most once and shares the result. The
 * three listener providers bind implementations to the client library's listener interfaces, and
 * provideVelveTecAPI consumes those bindings together with this module's factory. The threshold
 * policy built here is injected into the geolocation failure use case. The stores, network client,
 * date helper and the three bus types are not provided here, so the component must bind them
 * elsewhere.
 */
package com.cylanix.sportsbook.di

import android.app.Application

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.data.FDLicenseStore
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.core.tools.DateHelper
import com.cylanix.sportsbook.core.tools.RetryCounter
import com.cylanix.sportsbook.data.LicenseNameStore
import com.cylanix.sportsbook.flows.ExternalIPAddressUseCase
import com.cylanix.sportsbook.flows.FDCasinoUseCase
import com.cylanix.sportsbook.flows.FDVelveTecFlowUseCase
import com.cylanix.sportsbook.flows.FDVelveTecLicenseUseCase
import com.cylanix.sportsbook.flows.FDVelveTecLocationUseCase
import com.cylanix.sportsbook.flows.FDGeoLocationFailureUseCase
import com.cylanix.sportsbook.flows.threshold.DefaultGeoLocationThresholdPolicy
import com.cylanix.sportsbook.flows.threshold.GeoLocationThresholdPolicy
import com.cylanix.sportsbook.velvetec.VelveTecAPI
import com.cylanix.sportsbook.velvetec.VelveTecClientFactory
import com.cylanix.sportsbook.velvetec.VelveTecDeviceConfigListener
import com.cylanix.sportsbook.velvetec.VelveTecListener
import com.cylanix.sportsbook.velvetec.VelveTecRequestQueueUseCase
import com.cylanix.sportsbook.velvetec.VelveTecStopUpdatingListener
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The module holds state in the geoFactory field, so Dagger calls these providers on a module
 * instance rather than as static methods.
 */
@Module
class FDVelveTecModule {
    /**
     * One factory per module instance, handed only to the VelveTecAPI provider.
     */
    private val geoFactory = VelveTecClientFactory()

    /**
     * Needs the three listener bindings below, so Dagger builds those first; as singletons they
     * are the same instances any other consumer of those types receives.
     */
    @Provides
    @Singleton
    fun provideVelveTecAPI(
        bus: StickyEventBus,
        application: Application,
        stopListener: VelveTecClientStopUpdatingListener,
        eventListener: VelveTecClientListener,
        deviceListener: VelveTecClientDeviceConfigListener
    ): VelveTecAPI {
        // VelveTecAPI listens on the sticky bus, while the listeners passed in post to the future
        // bus.
        return VelveTecAPI(bus, application, geoFactory, stopListener, eventListener, deviceListener)
    }

    @Provides
    @Singleton
    fun providesVelveTecLicenseUseCase(
        bus: FutureEventBus,
        apiNetworkClient: FDApiNetworkClient,
        licenseStore: FDLicenseStore,
        sessionStore: FDSessionStore,
        stateStore: IStateStore,
        productStore: ProductStore
    ): FDVelveTecLicenseUseCase {
        // The constructor takes the network client before the bus, which is the reverse of this
        // method's parameter order; keep the positions in mind when adding arguments.
        return FDVelveTecLicenseUseCase(apiNetworkClient, bus, licenseStore, sessionStore, stateStore, productStore)
    }

    @Provides
    @Singleton
    fun providesVelveTecLocationUseCase(
        bus: FutureEventBus,
        dateHelper: DateHelper,
        apiNetworkClient: FDApiNetworkClient,
        locationStore: FDLocationStore,
        licenseNameStore: LicenseNameStore,
        sessionStore: FDSessionStore,
        productStore: ProductStore
    ): FDVelveTecLocationUseCase {
        // Positional arguments again put apiNetworkClient first, then bus and dateHelper, unlike
        // the provider's parameter list.
        return FDVelveTecLocationUseCase(apiNetworkClient, bus, dateHelper, locationStore, licenseNameStore, sessionStore, productStore)
    }

    @Provides
    @Singleton
    fun providesVelveTecFlowUseCase(bus: FutureEventBus, appState: AppStateProvider, fdSessionStore: FDSessionStore): FDVelveTecFlowUseCase {
        // Receives the same FDSessionStore binding as the license, location, casino and failure
        // use cases, so session state is shared among them.
        return FDVelveTecFlowUseCase(bus, appState, fdSessionStore)
    }

    @Provides
    @Singleton
    fun providesVelveTecStopListener(bus: FutureEventBus): VelveTecClientStopUpdatingListener {
        // Bound to the VelveTecClient listener type, so provideVelveTecAPI receives this
        // implementation.
        return VelveTecStopUpdatingListener(bus)
    }

    @Provides
    @Singleton
    fun providesVelveTecListener(bus: FutureEventBus): VelveTecClientListener {
        // Bound to VelveTecClientListener, so this is the event listener given to VelveTecAPI.
        return VelveTecListener(bus)
    }

    @Provides
    @Singleton
    fun providesExternalIPAddressUseCase(
        bus: FutureEventBus,
        locationStore: FDLocationStore,
        stateStore: IStateStore,
        apiNetworkClient: FDApiNetworkClient
    ): ExternalIPAddressUseCase {
        // The bus goes first here, unlike the license and location use cases, which take the
        // network client first.
        return ExternalIPAddressUseCase(bus, locationStore, stateStore, apiNetworkClient)
    }

    @Provides
    @Singleton
    fun providesVelveTecDeviceListener(bus: FutureEventBus): VelveTecClientDeviceConfigListener {
        // Bound to VelveTecClientDeviceConfigListener, so this is the device listener given to
        // VelveTecAPI.
        return VelveTecDeviceConfigListener(bus)
    }

    @Provides
    @Singleton
    fun providesVelveTecRequestQueueUseCase(bus: EventBus): VelveTecRequestQueueUseCase {
        // This is the only provider here that takes the plain EventBus type; the argument is
        // passed by name.
        return VelveTecRequestQueueUseCase(bus = bus)
    }

    @Provides
    @Singleton
    fun providesCasinoUseCase(bus: FutureEventBus, sessionStore: FDSessionStore, locationStore: FDLocationStore, stateStore: IStateStore): FDCasinoUseCase {
        // Shares the session, location and state stores with the other use cases in this module.
        return FDCasinoUseCase(bus, sessionStore, locationStore, stateStore)
    }

    @Provides
    @Singleton
    fun provideGeolocationThresholdPolicy(): GeoLocationThresholdPolicy {
        // The RetryCounter is created inline rather than injected, so it lives only inside this
        // singleton policy and is shared by everything that receives the policy.
        return DefaultGeoLocationThresholdPolicy(counter = RetryCounter())
    }

    @Provides
    @Singleton
    fun providesGeoLocationFailureUseCaseUseCase(
        bus: FutureEventBus,
        stateStore: IStateStore,
        productStore: ProductStore,
        sessionStore: FDSessionStore,
        thresholdPolicy: GeoLocationThresholdPolicy
    ): FDGeoLocationFailureUseCase {
        // Gets its policy from provideGeolocationThresholdPolicy, so retry counting in this use
        // case uses that policy's single counter.
        return FDGeoLocationFailureUseCase(bus, stateStore, productStore, sessionStore, thresholdPolicy)
    }
}
