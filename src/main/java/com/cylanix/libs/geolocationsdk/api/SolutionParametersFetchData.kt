package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.google.gson.annotations.SerializedName

/**
 * Data class that captures the values as parameterized upon the retrieval of relevant addressed to the VelveTec solutions.
 */
data class SolutionParametersFetchData(
    @SerializedName("supported_solutions")
    val supportedSolutions: List<String>,
    @SerializedName("region")
    val region: String,
    @SerializedName("product")
    val product: String
): IAttributeProvider {
    /**
     * The list is flattened into one comma-separated value, so ["a", "b"] is logged as "a,b". It
     * is nested under "requestData".
     */
    override fun getAttributes(): Map<String, Any> {
        return mapOf(
            "requestData" to mapOf(
                "supported_solutions" to supportedSolutions.joinToString(","),
                "region" to region,
                "product" to product
            ),
        )
    }
}
