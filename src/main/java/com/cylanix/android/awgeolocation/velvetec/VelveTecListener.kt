package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.android.awgeolocation.events.VelveTecFailure
import com.cylanix.android.awgeolocation.events.GeopacketAvailable
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.usecases.VelveTecResponse
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

/**
 * Every outcome is posted wrapped in VelveTecResponse.
 */
class VelveTecListener(val bus: EventBus): VelveTecClientListener {

    /**
     * Set by FlowAwareVelveTecListenerWrapper before each callback. When it is null, the events
     * fall back to an "Unknown" flow.
     */
    var flowIdentifier: FlowIdentifier? = null

    override fun onGeolocationAvailable(geoPacket: String?) {
        // A null geopacket is reported as FailedToGenerateGeoPacket, not as a VelveTecFailure.
        if (geoPacket == null) {
            bus.post(VelveTecResponse(FailedToGenerateGeoPacket(flowIdentifier ?: FlowIdentifier("Unknown"))))
        } else {
            bus.post(VelveTecResponse(GeopacketAvailable(geoPacket, flowIdentifier ?: FlowIdentifier("Unknown"))))
        }
    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        bus.post(VelveTecResponse(VelveTecFailure(error, errorMessage, flowIdentifier ?: FlowIdentifier("Unknown"))))
    }
}
