package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Interface to be implemented to provide a container for request structures and
 * interfaces with the `Retrofit` network client responsible for servicing those
 * requests.
 *
 */
interface IGeolocationApiNetworkClient {

    /**
     * Starts off the process of making a request to the API for the connection
     * info, including the external IP address.
     *
     */
    fun getConnectionInfo()

    /**
     * Starts off the process of making a request to the API for the user to get
     * their latest solution parameters.
     *
     * @param supportedSolutions The solutions supported by the SDK.
     * @param region The region of the user
     * @param product Product area of the SDK
     * @param flowIdentifier Identifier of the subscriber's flow
     */
    fun getSolutionParameters(
        supportedSolutions: List<SupportedSolutions>,
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier
    )

    /**
     * Tells the API to update the user's solution parameters.
     *
     * @param region The region of the user.
     * @param product Product area.
     * @param solution Solution.
     * @param identifier Identifier.
     * @param flowIdentifier Flow identifier.
     */
    fun putUpdatedSolutionParameters(
        region: String,
        product: ProductArea,
        solution: String,
        identifier: String,
        flowIdentifier: FlowIdentifier
    )
}
