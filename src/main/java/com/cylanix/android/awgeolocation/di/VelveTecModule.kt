/*
 * Supplies the geolocation client objects: VelveTecAPI, the connectivity manager, the external IP
 * address use case and three VelveTec client listeners. Every binding is SdkScope, so each is
 * created once per SdkComponent and then reused. The listeners and the two other bindings take the
 * FutureEventBus from EventBusModule. VelveTecAPI receives that same object as its StickyEventBus,
 * so all of them share one bus. Stores, AppConfig, the network client and the log handler come
 * from other bindings in the component.
 */
package com.cylanix.android.awgeolocation.di

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.velvetec.VelveTecAPI
import com.cylanix.android.awgeolocation.velvetec.VelveTecClientFactory
import com.cylanix.android.awgeolocation.velvetec.VelveTecDeviceConfigListener
import com.cylanix.android.awgeolocation.velvetec.VelveTecListener
import com.cylanix.android.awgeolocation.velvetec.VelveTecStopUpdatingListener
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.network.DeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener
import dagger.Module
import dagger.Provides

@Module
class VelveTecModule() {
    /**
     * Created with the module, so every VelveTecAPI it provides uses the same factory.
     */
    private val geoFactory = VelveTecClientFactory()

    /**
     * Dagger fills each parameter from the graph, and the three listener parameters resolve to the
     * scoped providers at the end of this module. The shared geoFactory is passed in, not a new
     * factory per call.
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
            logHandler: ILogHandler
                     ): VelveTecAPI {
        return VelveTecAPI(
                bus,
                geoFactory,
                stopListener,
                eventListener,
                deviceListener,
                callbackStore,
                appConfig,
                logHandler
                           )
    }

    @Provides
    @SdkScope
    fun providesDeviceConnectivityManager(
            bus: FutureEventBus,
            appConfig: AppConfig
                                         ): IDeviceConnectivityManager {
        // Exposed only as IDeviceConnectivityManager, so consumers cannot reach the concrete class
        // through this binding.
        return DeviceConnectivityManager(bus, appConfig)
    }

    /**
     * Both stores and the network client are typed as interfaces here, so the use case receives
     * whatever implementations the component binds for them.
     */
    @Provides
    @SdkScope
    fun providesExternalIPAddressUseCase(
            bus: FutureEventBus,
            locationStore: ILocationStore,
            regionStore: IRegionStore,
            apiNetworkClient: IGeolocationApiNetworkClient,
            logHandler: ILogHandler
                                         ): ExternalIPAddressUseCase {
        return ExternalIPAddressUseCase(
                bus,
                locationStore,
                regionStore,
                apiNetworkClient,
                logHandler
                                       )
    }

    /**
     * Scoped like the two below, so provideVelveTecAPI receives one shared instance of each
     * listener per component.
     */
    @Provides
    @SdkScope
    fun providesVelveTecDeviceListener(
            bus: FutureEventBus) : VelveTecClientDeviceConfigListener = VelveTecDeviceConfigListener(bus)

    /**
     * Each listener is a separate object, but all of them wrap the same bus instance.
     */
    @Provides
    @SdkScope
    fun providesVelveTecListener(
            bus: FutureEventBus) : VelveTecClientListener = VelveTecListener(bus)

    @Provides
    @SdkScope
    fun providesVelveTecStopListener(
            bus: FutureEventBus) : VelveTecClientStopUpdatingListener = VelveTecStopUpdatingListener(bus)
}
