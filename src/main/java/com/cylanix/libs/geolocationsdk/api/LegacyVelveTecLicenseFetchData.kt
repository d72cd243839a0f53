package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * A data object representing a request for a VelveTec license. Stores request data
 * for whether it is a refresh request and the customer's region and product area,
 * exposed as attributes for logging.
 *
 * @property refreshRequest Flag for whether this request should trigger a refresh
 * @property region The state of the user making the request
 * @property product The product area the user is making the request in
 */
data class LegacyVelveTecLicenseFetchData(
    val refreshRequest: Boolean,
    val region: String?,
    val product: ProductArea
) : IAttributeProvider {

    /**
     * All values are nested under "requestData". Because region is nullable, the inner map can
     * hold a null "state", so consumers must tolerate that.
     */
    override fun getAttributes(): Map<String, Any> =
        mapOf(
            "requestData" to mapOf(
                "state" to region,
                "product" to product.code,
                "refresh" to refreshRequest
            ))
}
