/*
 * Holds the geolocation use cases, the VelveTec API and the event bus. These are filled either by
 * field injection after the empty primary constructor runs, or directly by the secondary
 * constructor.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase

import javax.inject.Inject

class Geolocator() {

    /**
     * Each lateinit field throws if it is read before injection or before the secondary
     * constructor has set it.
     */
    @Inject
    internal lateinit var api: VelveTecAPI

    @Inject
    internal lateinit var bus: EventBus

    @Inject
    internal lateinit var flowUseCase: ManualFlowUseCase

    @Inject
    internal lateinit var geolocationUseCase: GeolocationUseCase

    @Inject
    internal lateinit var licenseUseCase: LegacyVelveTecLicenseUseCase

    @Inject
    internal lateinit var locationUseCase: LegacyVelveTecLocationUseCase

    @Inject
    internal lateinit var requestQueueUseCase: ManualRequestQueueUseCase

    /**
     * Sets every injected field directly, so the object is usable without an injector. It runs the
     * empty primary constructor first, then assigns each dependency in turn.
     */
    constructor(
        geoLocationFlowUseCase: ManualFlowUseCase,
        legacyVelveTecLicenseUseCase: LegacyVelveTecLicenseUseCase,
        legacyVelveTecLocationUseCase: LegacyVelveTecLocationUseCase,
        geoLocationUseCase: GeolocationUseCase,
        manualRequestQueueUseCase: ManualRequestQueueUseCase,
        velveTecAPI: VelveTecAPI,
        eventBus: EventBus
    ) : this() {
        this.flowUseCase = geoLocationFlowUseCase
        this.licenseUseCase = legacyVelveTecLicenseUseCase
        this.locationUseCase = legacyVelveTecLocationUseCase
        this.geolocationUseCase = geoLocationUseCase
        this.requestQueueUseCase = manualRequestQueueUseCase
        this.api = velveTecAPI
        this.bus = eventBus
    }
}
