package com.cylanix.libs.geolocationsdk

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Implementers must also provide every member inherited from IGeolocationSdkCallback; this adds
 * only a failure report tagged with a FlowIdentifier.
 */
interface IWrappedGeolocationSdkCallback : IGeolocationSdkCallback {
    /**
     * Geolocation failed to be calculated.
     *
     * @param region the region we think the user is in (if known)
     * @param product the region and product we think the user is relevant to (if known)
     * @param error A [GeolocationError] object. This data object can be used to obtain additional context.
     * @param flowIdentifier identifies the flow in which the failure occurred
     */
    public fun locationFailureWithFlowIdentifier(
        region: String?,
        product: String?,
        error: GeolocationError,
        flowIdentifier: FlowIdentifier,
    )
}
