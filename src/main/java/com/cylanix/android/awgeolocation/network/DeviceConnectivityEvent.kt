/*
 * Carries whether the device currently has a usable network.
 */
package com.cylanix.android.awgeolocation.network

data class DeviceConnectivityEvent(
    val isConnected: Boolean,
)
