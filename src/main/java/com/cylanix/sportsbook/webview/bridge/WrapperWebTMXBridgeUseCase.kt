/*
 * Forwards TMX verification outcomes to the page by calling the FD_AW_Wrapper success or failure
 * function with the session ID. It also posts a toast-and-log event for each outcome.
 */
package com.cylanix.sportsbook.webview.bridge

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.threatmetrix.TmxVerificationFailure
import com.cylanix.sportsbook.threatmetrix.TmxVerificationSuccess
import com.google.gson.Gson

class WrapperWebTMXBridgeUseCase(private val bus: FutureEventBus) {
    private val gson = Gson()

    init { bus.register(this) }

    /**
     * Wraps the ID as a quoted, escaped JS string literal via JSON encoding.
     */
    private fun jsString(value: Any?): String = gson.toJson(value.toString())

    @Subscribe
    fun on(event: TmxVerificationSuccess) {
        bus.post(ExecuteJavascript("FD_AW_Wrapper.tmxProfilingSuccess(${jsString(event.sessionId)});", queueIfNotReady = false))
        // Braces in the message are literal around the ID.
        bus.post(ToastAndLogEvent("TmxVerificationSuccess response received with session ID => {${event.sessionId}}", showToast = true))

    }

    @Subscribe
    fun on(event: TmxVerificationFailure) {
        // The failure path mirrors success and differs only in the JS function and the message.
        bus.post(ExecuteJavascript("FD_AW_Wrapper.tmxProfilingFailure(${jsString(event.sessionId)});", queueIfNotReady = false))
        bus.post(ToastAndLogEvent("TmxVerificationFailure response received with session ID => {${event.sessionId}}", showToast = true))
    }
}
