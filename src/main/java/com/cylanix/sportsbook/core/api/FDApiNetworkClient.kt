/*
 * Network calls for reality checks, location data, licenses and connection info. Each call except
 * getConnectionInfo takes a request ID, and none returns a value.
 */
package com.cylanix.sportsbook.core.api

import com.cylanix.sportsbook.events.RequestVelveTecGeolocation
import com.cylanix.sportsbook.flows.ProductArea

interface FDApiNetworkClient {
    fun getRealityCheck(requestID: String, enlist: Boolean)
    fun postFDLocationData(request: RequestVelveTecGeolocation, requestID: String)
    fun getNewLicense(requestID: String, productArea: ProductArea)
    fun updateLicense(requestID: String, productArea: ProductArea, license: String)
    fun getConnectionInfo()
}
