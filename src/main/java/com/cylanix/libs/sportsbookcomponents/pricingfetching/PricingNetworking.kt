/*
 * Price fetch for a list of markets; both the success and failure callbacks receive the requested
 * market IDs.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

interface PricingNetworking {
    fun requestPrices(
        marketIds: List<String>,
        completion: (responseBodyString: String, marketIds: List<String>) -> Unit,
        failure: (exception: Exception, marketIds: List<String>) -> Unit
    )
}
