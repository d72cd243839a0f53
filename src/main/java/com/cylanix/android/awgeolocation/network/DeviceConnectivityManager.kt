/*
 * Turns Android network availability into connectivity events on the shared event bus. A callback
 * on an internet-capable network request sends every gain and loss through one routine. That
 * routine posts the first connection at once, delays later connections as a keyed future event,
 * and posts disconnections immediately.
 */
package com.cylanix.android.awgeolocation.network

import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus

class DeviceConnectivityManager(
    private val bus: FutureEventBus,
    private val appConfig: AppConfig
): ConnectivityManager.NetworkCallback(), IDeviceConnectivityManager {

    /**
     * Delay in milliseconds before a reconnect is posted, so 5_000 means five seconds.
     */
    private val debounceTime = 5_000L
    /**
     * A shared key that ties postFutureUnique and cancelFuture to the same pending connected
     * event.
     */
    private val connectedDebouncedEventID = "DEVICE_CONNECTED_DEBOUNCE"

    override fun registerNetworkCallback() {
        // The callback captures this flag, and it is reset on each call, so every registration
        // treats its first connection as immediate.
        var initialConnection = true
        // A network satisfies this request if it has internet capability and any one of the listed
        // transports.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        val networkCallBack = object : ConnectivityManager.NetworkCallback() {
            // The first connection is posted at once; later reconnects are debounced,
            // and a disconnect cancels any pending connected event.
            private fun postConnectivityEvent(connected: Boolean) {
                bus.post(LogEvent("Connectivity Event Detected", mapOf("connected" to connected.toString())))
                if (connected) {
                    if (initialConnection) {
                        initialConnection = false
                        bus.post(LogEvent("Initial connection detected, ignoring debounce"))
                        bus.post(DeviceConnectivityEvent(true))
                    } else {
                        bus.post(LogEvent("Debouncing connected event"))
                        bus.postFutureUnique(DeviceConnectivityEvent(true), debounceTime, connectedDebouncedEventID)
                    }
                } else {
                    // Cancelling first means that a connect followed by a loss within five seconds
                    // posts only the disconnected event.
                    bus.cancelFuture(connectedDebouncedEventID)
                    bus.post(LogEvent("Posting disconnected event immediately"))
                    bus.post(DeviceConnectivityEvent(false))
                }
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postConnectivityEvent(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postConnectivityEvent(false)
            }
        }

        // If the service lookup returns null, the ?. call skips the request and no connectivity
        // events are ever posted.
        ContextCompat.getSystemService(appConfig.context, ConnectivityManager::class.java)
            ?.requestNetwork(request, networkCallBack)
    }
}
