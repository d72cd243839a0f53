/*
 * React Native module that pushes connectivity changes to JavaScript as NetworkStatusChanged
 * events carrying an isConnected boolean. When JavaScript subscribes, it calls addListener, which
 * registers one shared callback with ConnectivityManager. Both removeListeners and module teardown
 * unregister that callback. The callback's onAvailable and onLost both feed
 * emitNetworkStatusEvent.
 */
package com.cylanix.sportsbook.reactnative.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NetworkMonitoringModule(
    private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    private val connectivityManager: ConnectivityManager =
        reactContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope.
     */
    private val moduleScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The same callback instance is reused, so registering it twice throws
     * IllegalArgumentException, which startMonitoring logs and ignores.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            emitNetworkStatusEvent(isConnected = true)
        }

        override fun onLost(network: Network) {
            emitNetworkStatusEvent(isConnected = false)
        }
    }

    /**
     * Sends the event through the device event emitter, and JavaScript listeners must match both
     * the event name and the map key.
     */
    private fun emitNetworkStatusEvent(isConnected: Boolean) {
        val params = Arguments.createMap().apply {
            putBoolean("isConnected", isConnected)
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("NetworkStatusChanged", params)
    }

    private fun startMonitoring() {
        val networkRequest = NetworkRequest.Builder().build()
        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (e: IllegalArgumentException) {
            Log.w("NetworkMonitoringModule", "networkCallback is already registered", e)
        }
    }

    private fun stopMonitoring() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Log.e("NetworkMonitoringModule", "no networkCallback could be found to unregister", e)
        } catch (e: Exception) {
            Log.e(
                "NetworkMonitoringModule",
                "an unexpected error occurred while unregistering networkCallback",
                e
            )
        }
    }

    @ReactMethod
    fun addListener(eventName: String) {
        moduleScope.launch {
            startMonitoring()
        }
    }

    override fun getName(): String {
        return "NetworkMonitoring"
    }

    /**
     * The scope is cancelled before unregistering, so an addListener launch that has not yet run
     * does not register after the callback is removed.
     */
    override fun invalidate() {
        super.invalidate()
        moduleScope.cancel()
        stopMonitoring()
    }

    /**
     * This unregisters whatever the count is. If the callback is not registered,
     * unregisterNetworkCallback throws IllegalArgumentException, which is logged.
     */
    @ReactMethod
    fun removeListeners(count: Int) {
        stopMonitoring()
    }
}
