/*
 * Declares the backend operations for licenses, location data, JWT storage and connection info.
 * Every method returns Unit, so results reach callers only through a side channel of the
 * implementation, such as the event bus in GeolocationApiNetworkClient.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier

interface IGeolocationApiNetworkClient {
    fun postLocationData(
        eventInput: RequestVelveTecGeolocation,
        velveTecPayload: String,
        flowIdentifier: FlowIdentifier
    )

    fun postStoreJWT(
        casinoState: String,
        appDomain: ProductArea,
        casinoJWT: String,
        flowIdentifier: FlowIdentifier
    )

    fun getConnectionInfo()

    fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier)

    fun getNewLicense(region: String, product: ProductArea, licenseText: String, flowIdentifier: FlowIdentifier)
}
