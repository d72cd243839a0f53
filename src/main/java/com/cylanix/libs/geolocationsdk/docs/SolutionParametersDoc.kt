/*
 * Holds the region, product, primary solution name and a map of parsed solution documents;
 * validation checks only the three strings, because the parser fills solutions after Gson runs.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.IGsonPropertyValidator
import com.google.gson.annotations.SerializedName

data class SolutionParametersDoc (
    @SerializedName(value = "region")
    var region: String,
    val product: String,
    @SerializedName(value = "primary_solution")
    val primarySolution: String,
    var solutions: Map<String, SolutionDoc>,
    ): IGsonPropertyValidator {
        override fun isValidAfterGsonDeserialization(): Boolean {
            return try {
                // Wrapped in try since Gson may leave these non-null fields null, which would
                // throw here.
                region.isNotEmpty() && product.isNotEmpty() && primarySolution.isNotEmpty()
            } catch (e: Exception) {
                false
            }
        }
}
