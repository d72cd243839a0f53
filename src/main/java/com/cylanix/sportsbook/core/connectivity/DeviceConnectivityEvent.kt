package com.cylanix.sportsbook.core.connectivity

/**
 * Event to inform others that our device connectivity has changed
 */
data class DeviceConnectivityEvent(val isConnected: Boolean)
