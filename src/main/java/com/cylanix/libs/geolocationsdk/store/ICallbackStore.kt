package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.IWrappedGeolocationSdkCallback

/**
 * Manages the [IWrappedGeolocationSdkCallback] throughout the libraries life cycle
 */
interface ICallbackStore {
    /**
     * The [IWrappedGeolocationSdkCallback] that can be observed and invoked from the geolocate call to
     * receive callbacks from the geolocation solution
     */
    val callback: IWrappedGeolocationSdkCallback?

    /**
     * Set the [IGeolocationSdkCallback]
     */
    fun setCallback(callback: IGeolocationSdkCallback)
}
