package com.cylanix.libs.geolocationsdk.network

/**
 * Lets callers start connectivity monitoring without depending on the concrete callback class.
 */
interface IDeviceConnectivityManager {
    fun registerNetworkCallback()
}
