package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Interface to be implemented to provide a container for request structures and interfaces with the `Retrofit` network client responsible for servicing those requests.
 *
 */
interface IVelveTecApiNetworkClient {

    /**
     * Starts off the process of making a request to the API for a new license,
     * sending the current license along.
     *
     * @param region The region of the user
     * @param product Product area of the SDK
     * @param license License key
     */
    fun getNewLicense(
        region: String,
        product: ProductArea,
        license: String,
        flowIdentifier: FlowIdentifier
    )

    /**
     * Starts off the process of making a request to the API for the user's license.
     *
     * @param region The region of the user
     * @param product Product area of the SDK
     */
    fun getLicense(
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier
    )

    /**
     * Sends location data to the API to validate the device's geolocation.
     *
     * @param values An implementation of RequestGeolocation that contains relevant information about the user and the ProductArea for which location is being checked.
     * @param velveTecPayload Payload holding packaged location information from VelveTec's SDK
     */
    fun postLocationData(
        values: RequestGeolocation,
        velveTecPayload: String,
        flowIdentifier: FlowIdentifier
    )

    /**
     * Calls the API to create a JWT validating the device's geolocation.
     *
     * @param values An implementation of RequestGeolocation that contains relevant information about the user and the ProductArea for which location is being checked.
     * @param solution The solution used to produce the geo packet.
     * @param geoPacket Packaged location information from VelveTec's SDK
     */
    fun postCreateJwt(
        values: RequestGeolocation,
        solution: String,
        geoPacket: String,
        flowIdentifier: FlowIdentifier
    )
}
