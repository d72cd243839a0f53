/*
 * Watches network availability and posts DeviceConnectivityEvent and LogEvent messages to the
 * FutureEventBus. registerNetworkCallback asks the system ConnectivityManager for a network with
 * internet over cellular, Wi-Fi or Ethernet, and passes a separate anonymous callback. That
 * callback posts the first connection at once. Later connections are delayed by the debounce time,
 * and a loss cancels any pending connection and posts the disconnect immediately.
 */
package com.cylanix.libs.geolocationsdk.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.events.LogEvent

import java.util.concurrent.TimeUnit

class DeviceConnectivityManager(private val bus: FutureEventBus, private val appConfig: AppConfig): ConnectivityManager.NetworkCallback(), IDeviceConnectivityManager {

    private val debounceTime = TimeUnit.SECONDS.toMillis(5)
    private val connectedDebouncedEventID = "DEVICE_CONNECTED_DEBOUNCE"

    override fun registerNetworkCallback() {
        // Captured by the callback below, so each registration has its own first-connection flag.
        var initialConnection = true
        val request: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        val callback = object : ConnectivityManager.NetworkCallback() {

            private fun postConnectivityEvent(isConnected: Boolean) {
                bus.post(LogEvent("Connectivity Event Detected", mapOf("connected" to isConnected.toString())))

                if (isConnected) {
                    if (initialConnection) {
                        initialConnection = false
                        bus.post(LogEvent("Initial connection detected, ignoring debounce"))
                        bus.post(DeviceConnectivityEvent(true))

                    }
                    else {
                        bus.post(LogEvent("Debouncing connected event"))
                        // For example, a loss at t=10s and a reconnect at t=12s schedule a
                        // connected event for t=17s. If the network drops again at t=14s, the
                        // cancelFuture call below withdraws it, so subscribers never see the brief
                        // reconnect.
                        bus.postFutureUnique(DeviceConnectivityEvent(true), debounceTime, connectedDebouncedEventID)
                    }
                }
                else {
                    // Uses the same ID as postFutureUnique, so a pending debounced connection
                    // cannot arrive after this disconnect.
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

        val connectivityManager: ConnectivityManager? =
            ContextCompat.getSystemService(appConfig.context, ConnectivityManager::class.java)
        // If the system service is unavailable, nothing is registered and no events are ever
        // posted.
        connectivityManager?.requestNetwork(request, callback)
    }
}
