/*
 * Forwards disabled location services to the bus as a LocationDisabled event carrying the reported
 * types, which may be null.
 */
package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.android.awgeolocation.events.LocationDisabled
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.IVelveTecClient

class VelveTecDeviceConfigListener(
    val bus: EventBus
) : VelveTecClientDeviceConfigListener {
    override fun onLocationServicesDisabled(disabledTypes: MutableSet<IVelveTecClient.LocationServiceType>?): Boolean {
        bus.post(LocationDisabled(disabledTypes))
        // Returns false after every post, whatever types were reported.
        return false
    }
}
