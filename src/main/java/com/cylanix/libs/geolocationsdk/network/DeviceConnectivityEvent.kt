/*
 * Carries a connectivity change on the event bus, with a true or false connected state.
 */
package com.cylanix.libs.geolocationsdk.network

data class DeviceConnectivityEvent(val isConnected: Boolean)
