package com.cylanix.libs.geolocationsdk.events

import com.velvetec.client.IVelveTecClient

/**
 * Event to propagate when location is disabled.
 *
 * @property serviceTypes Services that can trigger a `LocationDisabled` change.
 */
data class LocationDisabled(
    val serviceTypes: Set<IVelveTecClient.LocationServiceType>?
)
