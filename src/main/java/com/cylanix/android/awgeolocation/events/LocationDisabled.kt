package com.cylanix.android.awgeolocation.events

import com.velvetec.client.IVelveTecClient

/**
 * Event being published when location services are disabled.
 * @property serviceTypes - The location service types that are off, if any.
 */
data class LocationDisabled(
    val serviceTypes: Set<IVelveTecClient.LocationServiceType>?
)
