package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * Data class that captures the values as parameterized upon the update of relevant addressed to the VelveTec solutions.
 */
data class UpdateSolutionParametersFetchData(
    val region: String,
    val product: ProductArea,
    val solution: String,
    val identifier: String
): IAttributeProvider {
    /**
     * Region is logged under the key "state", and product is logged as its code rather than the
     * object. Both sit under "requestData".
     */
    override fun getAttributes(): Map<String, Any> {
        return mapOf(
            "requestData" to mapOf(
                "state" to region,
                "product" to product.code,
                "solution" to solution,
                "identifier" to identifier
            ),
        )
    }
}
