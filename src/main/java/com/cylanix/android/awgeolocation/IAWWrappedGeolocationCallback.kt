/*
 * Extends the geolocation callback with a failure notice that also carries a FlowIdentifier
 * alongside the region, product and error.
 */
package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.logging.FlowIdentifier

interface IAWWrappedGeolocationCallback: IAWGeolocationCallback {


    fun locationFailureWithFlowIdentifier(
        region: String?,
        product: String?,
        error: GeolocationError,
        flowIdentifier: FlowIdentifier
    )
}
