/*
 * Handles each ExecuteVelveTecRequest on the main thread by taking the factory's cached client,
 * attaching the three injected listeners, copying the request's user, session, reason and license
 * onto it, and then calling requestGeolocation. Any exception during this setup or request is
 * logged as non-fatal. Only a VelveTecClientException is also posted as a VelveTecFailure.
 */
package com.cylanix.sportsbook.velvetec

import android.app.Application
import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.crash.CrashLogger
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.FDGeoError
import com.cylanix.sportsbook.events.VelveTecFailure
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientException
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

/**
 * Configures the shared client for each ExecuteVelveTecRequest and starts geolocation. Results
 * come back through the injected listeners, not through this method.
 */
class VelveTecAPI(
    private val bus: StickyEventBus,
    private val application: Application,
    private val clientFactory: VelveTecClientFactory,
    private val stopListener: VelveTecClientStopUpdatingListener,
    private val eventListener: VelveTecClientListener,
    private val deviceListener: VelveTecClientDeviceConfigListener
) {
    init {
        // Without this registration, on() is never delivered any events.
        bus.register(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: ExecuteVelveTecRequest) {
        try {
            val client = clientFactory.get(application)
            // The listeners are set again on every request because the factory returns the same
            // client instance each time.
            client.setStopUpdatingListener(stopListener)
            client.setEventListener(eventListener)
            client.setDeviceConfigEventListener(deviceListener)
            client.userId = event.request.userId
            // This overwrites the session_id left in the shared client's map by the previous
            // request.
            client.customFields["session_id"] = event.request.sessionId
            client.geolocationReason = event.request.reason
            client.setLicense(event.request.license)
            // The toast is posted before requestGeolocation, so it still appears if that call
            // throws.
            bus.post(ToastAndLogEvent("VelveTec geolocate with ${event.request.reason} for ${event.request.licenseName} " +
                "& ${event.request.sessionId}"))
            client.requestGeolocation()
        } catch (ex: Exception) {
            // Only client exceptions are turned into a VelveTecFailure; other exceptions are only
            // logged.
            if (ex is VelveTecClientException) {
                val inEx = ex
                // The error is null when the exception has no code, leaving the failure with only
                // the exception message.
                val error = inEx.code?.let {
                    FDGeoError(it.code, it.message, it.isNeedRetry)
                }
                bus.post(VelveTecFailure(error, ex.message))
            }
            CrashLogger.get().logNonFatalException(ex)
        }
    }
}
