/*
 * Converts the VelveTec client's result callbacks into GeolocationClientResponse events on the
 * bus: a packet becomes GeopacketAvailable, a null packet becomes FailedToGenerateGeoPacket, and a
 * failure becomes VelveTecFailure. FlowAwareVelveTecListenerWrapper sets the flow identifier just
 * before each callback, and FlowIdentifier("Unknown") is used while it is unset.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.usecases.GeolocationClientResponse
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

/**
 * Listens for callbacks from the velvetec device and emits Geo Response packages, success or failure
 */
class VelveTecListener(
    val bus: EventBus
) : VelveTecClientListener {
    /**
     * Holds the value from the most recent wrapper callback, so each request's callback overwrites
     * it.
     */
    var flowIdentifier: FlowIdentifier? = null

    override fun onGeolocationAvailable(encryptedGeolocation: String?) {
        if (encryptedGeolocation == null) {
            bus.post(GeolocationClientResponse(FailedToGenerateGeoPacket(flowIdentifier ?: FlowIdentifier("Unknown"))))
        } else {
            bus.post(GeolocationClientResponse(GeopacketAvailable(encryptedGeolocation, flowIdentifier ?: FlowIdentifier("Unknown"))))
        }
    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        bus.post(GeolocationClientResponse(VelveTecFailure(error, errorMessage, flowIdentifier ?: FlowIdentifier("Unknown"))))
    }
}
