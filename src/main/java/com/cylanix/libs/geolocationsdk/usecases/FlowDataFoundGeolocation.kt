/*
 * Plain holder of three strings; equality compares sessionId, region and product.
 */
package com.cylanix.libs.geolocationsdk.usecases

data class FlowDataFoundGeolocation(
	val sessionId: String,
	val region: String,
	val product: String
)
