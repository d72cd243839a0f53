/*
 * Carries four nullable strings: region, product, solution and identifier.
 */
package com.cylanix.libs.geolocationsdk.docs

data class UpdateSolutionParametersBody(
    val region: String?,
    val product: String?,
    val solution: String?,
    val identifier: String?
)
