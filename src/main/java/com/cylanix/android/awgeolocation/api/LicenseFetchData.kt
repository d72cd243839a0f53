/*
 * Carries the context of a license request and exposes it as attributes nested under
 * "requestData".
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.logging.IAttributeProvider

data class LicenseFetchData(
    val refreshRequest: Boolean,
    val region: String?,
    val product: ProductArea
): IAttributeProvider {
    /**
     * region may be null, so "state" can map to null; a refresh for NJ gives
     * requestData={state=NJ, product=<code>, refresh=true}.
     */
    override fun getAttributes(): Map<String, Any> = mapOf(
        "requestData" to mapOf(
            "state" to region,
            "product" to product.code,
            "refresh" to refreshRequest
        )
    )
}
