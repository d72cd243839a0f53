package com.cylanix.sportsbook.velvetec

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.FDGeoError
import com.cylanix.sportsbook.events.IndoorUpdatesStopped
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientStopUpdatingListener

class VelveTecStopUpdatingListener(
    private val bus: EventBus
) : VelveTecClientStopUpdatingListener {
    /**
     * Posted directly rather than through VelveTecResponse, so held requests are not released.
     * error may be null, leaving only message.
     */
    override fun onStopUpdating(error: Error?, message: String?) {
        bus.post(
            IndoorUpdatesStopped(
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
    }
}
