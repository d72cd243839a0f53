package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.LocationDisabled
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.IVelveTecClient

class VelveTecDeviceConfigListener(
    val bus: EventBus
) : VelveTecClientDeviceConfigListener {
    /**
     * Only reports the disabled service types on the bus. The set may be null and is passed on as
     * is.
     */
    override fun onLocationServicesDisabled(serviceTypes: MutableSet<IVelveTecClient.LocationServiceType>?): Boolean {
        bus.post(LocationDisabled(serviceTypes))
        return false
        // false means - do NOT open the location settings screen on behalf of the user
    }
}
