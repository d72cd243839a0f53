/*
 * Turns the client's geolocation callbacks into bus posts, one VelveTecResponse per callback. A
 * packet becomes GeopacketAvailable, a null packet becomes FailedToGenerateGeoPacket, and a
 * failure becomes a VelveTecFailure.
 */
package com.cylanix.sportsbook.velvetec

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.FDGeoError
import com.cylanix.sportsbook.events.VelveTecFailure
import com.cylanix.sportsbook.events.GeopacketAvailable
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

/**
 * Wraps each outcome in VelveTecResponse so VelveTecRequestQueueUseCase can either run a held
 * request or deliver the outcome.
 */
class VelveTecListener(
    private val bus: EventBus
) : VelveTecClientListener {
    override fun onGeolocationAvailable(geoPacket: String?) {
        if (geoPacket == null) {
            // Even a null packet must post a response; otherwise the queue never clears its hold.
            bus.post(VelveTecResponse(FailedToGenerateGeoPacket))
        } else {
            bus.post(VelveTecResponse(GeopacketAvailable(geoPacket)))
        }
    }

    override fun onGeolocationFailed(error: Error?, message: String?) {
        bus.post(
            VelveTecResponse(
                VelveTecFailure(
                    error?.let {
                        FDGeoError(
                            it.code,
                            it.message,
                            it.isNeedRetry
                        )
                    },
                    message
                )
            )
        )
    }
}
