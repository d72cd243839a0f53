/*
 * Turns biometric result events from the bus into JavaScript calls on the page's FD_AW_Biometrics
 * object and posts each one as an ExecuteJavascript event. It registers itself at construction.
 * Every handler builds one call string from the event's fields.
 */
package com.cylanix.sportsbook.webview.bridge

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.biometric.BiometricAuthAvailable
import com.cylanix.sportsbook.biometric.BiometricAuthPromoteWriteDataResult
import com.cylanix.sportsbook.biometric.BiometricAuthenticationFailed
import com.cylanix.sportsbook.biometric.BiometricAuthenticationRejected
import com.cylanix.sportsbook.biometric.BiometricDataAvailable
import com.cylanix.sportsbook.biometric.BiometricDataCleared
import com.cylanix.sportsbook.biometric.BiometricDataWriteResult
import com.google.gson.Gson

class WrapperWebAuthBridgeUseCase(private val bus: FutureEventBus) {
    private val gson = Gson()

    init {
        bus.register(this)
    }

    /**
     * Calls toString before JSON-encoding, so any value becomes a quoted, escaped JS string
     * literal. A null value becomes the string "null", not JS null.
     */
    private fun jsString(value: Any?): String = gson.toJson(value.toString())

    @Subscribe
    fun on(event: BiometricAuthAvailable) {
        // availability is inserted unquoted, as its toString text.
        bus.post(ExecuteJavascript("FD_AW_Biometrics.checkAvailabilityResponse(${event.availability});", queueIfNotReady = false))
    }

    @Subscribe
    fun on(event: BiometricDataWriteResult) {
        // The result's toString text goes between single quotes without escaping.
        bus.post(ExecuteJavascript("FD_AW_Biometrics.writeDataResponse('${event.result}');", queueIfNotReady = false))
    }

    @Subscribe
    fun on(event: BiometricDataAvailable) {
        bus.post(ExecuteJavascript("FD_AW_Biometrics.readDataResponse(${jsString(event.decryptedCredentials)});", queueIfNotReady = false))
    }

    @Subscribe
    fun on(event: BiometricAuthenticationFailed) {
        // Failure and rejection both call readDataResponse with no argument, so the page gets the
        // same reply for either.
        bus.post(ExecuteJavascript("FD_AW_Biometrics.readDataResponse();", queueIfNotReady = false))
    }

    @Subscribe
    fun on(event: BiometricAuthenticationRejected) {
        bus.post(ExecuteJavascript("FD_AW_Biometrics.readDataResponse();", queueIfNotReady = false))
    }

    @Subscribe
    fun on(event: BiometricDataCleared) {
        bus.post(ExecuteJavascript("FD_AW_Biometrics.clearDataResponse('${event.result}');", queueIfNotReady = false))
    }

    @Subscribe
    fun on(event: BiometricAuthPromoteWriteDataResult) {
        bus.post(ExecuteJavascript("FD_AW_Biometrics.promoteAndWriteDataResponse('${event.result}');", queueIfNotReady = false))
    }
}
