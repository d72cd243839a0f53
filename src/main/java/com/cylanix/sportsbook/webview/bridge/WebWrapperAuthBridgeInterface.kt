/*
 * Lets page JavaScript make biometric credential requests. Each bridged method posts the matching
 * Biometric request event on the bus, then logs it and posts a ToastAndLogEvent with showToast
 * set. All methods return nothing to the caller. Overloads without a namespace forward an empty
 * string. The three-argument promote variant first parses optional alert dialog data from JSON.
 */
package com.cylanix.sportsbook.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Log
import com.cylanix.sportsbook.biometric.BiometricAlertDialogDataDoc
import com.cylanix.sportsbook.biometric.BiometricAuthAvailabilityRequest
import com.cylanix.sportsbook.biometric.BiometricAuthClearDataRequest
import com.cylanix.sportsbook.biometric.BiometricAuthPromoteWriteDataRequest
import com.cylanix.sportsbook.biometric.BiometricAuthReadDataRequest
import com.cylanix.sportsbook.biometric.BiometricAuthWriteDataRequest
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.google.gson.Gson

class WebWrapperAuthBridgeInterface(private val bus: EventBus) {

    /**
     * Log tag shared by every method here. Braces in the messages are literal, so namespace ns
     * logs as {ns}.
     */
    private var TAG = "Web -> Wrapper bridge = Auth Incoming protocol "

    @JavascriptInterface
    fun checkAvailability(nameSpace: String) {
        bus.post(BiometricAuthAvailabilityRequest(nameSpace))
        Log.getLogger().d(TAG, "Biometric auth availability request invoked for {$nameSpace}")
            bus.post(ToastAndLogEvent("Biometric auth availability request invoked for {$nameSpace}", showToast = true))
    }

    @JavascriptInterface
    fun writeData(data: String, nameSpace: String) {
        bus.post(BiometricAuthWriteDataRequest(data, nameSpace))
        Log.getLogger().d(TAG, "Biometric auth request to write credentials invoked for {$nameSpace}")
            bus.post(ToastAndLogEvent("Biometric auth request to write credentials invoked for {$nameSpace}", showToast = true))
    }

    @JavascriptInterface
    fun readData(nameSpace: String) {
        bus.post(BiometricAuthReadDataRequest(nameSpace))
        Log.getLogger().d(TAG, "Biometric auth request to read credentials invoked for {$nameSpace}")
            bus.post(ToastAndLogEvent("Biometric auth request to read credentials invoked for {$nameSpace}", showToast = true))
    }

    @JavascriptInterface
    fun clearData(nameSpace: String) {
        bus.post(BiometricAuthClearDataRequest(nameSpace))
        Log.getLogger().d(TAG, "Biometric auth request to clear credentials invoked for {$nameSpace}")
            bus.post(ToastAndLogEvent("Biometric auth request to clear credentials invoked for {$nameSpace}", showToast = true))

    }

    @JavascriptInterface
    fun promoteAndWriteData(data: String, nameSpace: String) {
        // The two-argument form always sends null alert data.
        bus.post(BiometricAuthPromoteWriteDataRequest(data, nameSpace, null))
        Log.getLogger().d(TAG, "Biometric auth request to promote biometric invoked for {$nameSpace}")
            bus.post(ToastAndLogEvent("Biometric auth request to promote biometric invoked for {$nameSpace}", showToast = true))
    }

    /**
     * The page reaches this variant by calling with three arguments.
     */
    @JavascriptInterface
    fun promoteAndWriteData(data: String, nameSpace: String, alertData: String) {
        // Malformed alertData is logged and replaced by null, so the request is still posted, just
        // without dialog data.
        val alertObj = try { gson.fromJson(alertData, BiometricAlertDialogDataDoc::class.java) } catch ( ex: Exception ) {
            Log.getLogger().d("Biometric", "Error on parsing alertdata")
            ex.printStackTrace()
            null
        }
        bus.post(BiometricAuthPromoteWriteDataRequest(data, nameSpace, alertObj))
        Log.getLogger().d(TAG, "Biometric auth request to promote biometric invoked for {$nameSpace}")
        bus.post(ToastAndLogEvent("Biometric auth request to promote biometric invoked for {$nameSpace}", showToast = true))
    }

    /**
     * These overloads let the page omit the namespace; each forwards an empty string to the full
     * form.
     */
    @JavascriptInterface
    fun checkAvailability() { checkAvailability("") }

    @JavascriptInterface
    fun writeData(data: String) { writeData(data,"") }

    @JavascriptInterface
    fun readData() { readData("") }

    @JavascriptInterface
    fun clearData() { clearData("") }

    /**
     * Initialized with the other properties during construction, so it is set before any bridged
     * call can reach it.
     */
    private var gson = Gson()

}
