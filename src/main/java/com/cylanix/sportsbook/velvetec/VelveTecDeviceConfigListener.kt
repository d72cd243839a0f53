/*
 * Reposts each location-services-disabled callback as a LocationDisabled bus event, passing the
 * nullable set of types on unchanged. The callback always returns false.
 */
package com.cylanix.sportsbook.velvetec

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.LocationDisabled
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.IVelveTecClient

class VelveTecDeviceConfigListener(
    private val bus: EventBus
) : VelveTecClientDeviceConfigListener {
    override fun onLocationServicesDisabled(
        locationServiceTypes: Set<IVelveTecClient.LocationServiceType>?
    ): Boolean {
        bus.post(LocationDisabled(locationServiceTypes))
        return false
    }
}
