/*
 * Defines the Radar location contract: initialize sets up the client from a RadarSolutionDoc, and
 * callRadar starts a verified location request for one session, region, product area and flow.
 */
package com.cylanix.libs.geolocationsdk.radar

import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

interface IRadarManager {
    @Throws(ConfigNotSetException::class)
    fun callRadar(
        sessionId: String,
        region: String,
        productArea: ProductArea,
        flowIdentifier: FlowIdentifier
    )

    fun initialize(radarSolutionDoc: RadarSolutionDoc)
}
