/*
 * Serialises geolocation requests so that at most one runs at a time; the running request is
 * marked by a sticky ExecuteGeolocationRequest. Later requests wait in a single pendingRequest
 * slot, where each new one overwrites the previous. Requests start only while a sticky
 * AppInForeground exists. A GeolocationClientResponse or VelveTecExceptionThrown clears the
 * running marker and calls executePendingRequest to start whatever is queued. The response event
 * is forwarded to the bus only when nothing was queued. shouldHoldRequests records whether newly
 * arriving requests must queue rather than start.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler

class ManualRequestQueueUseCase(val bus: StickyEventBus, val logHandler: ILogHandler) {
    /**
     * Holds only one request; a newer held request replaces an older one.
     */
    private var pendingRequest: RequestGeolocation? = null
    /**
     * Set when a request starts or a queued one exists. It is cleared only when
     * executePendingRequest finds the slot empty.
     */
    private var shouldHoldRequests = false

    init {
        bus.register(this)
    }

    /**
     * A passed AppInForeground counts as foreground without consulting the sticky copy. Returns
     * which of the three outcomes occurred.
     */
    private fun executePendingRequest(appInForegroundEvent: AppInForeground? = null): PendingRequestStatus {
        val isInForeground =
            appInForegroundEvent != null || bus.getStickyEvent(AppInForeground::class.java) != null

        val hasPreviousRequest =
            bus.getStickyEvent(ExecuteGeolocationRequest::class.java) != null

        val returnStatus = pendingRequest?.let {
            // The hold stays set even when the queued request cannot run yet, so further requests
            // keep queueing behind it.
            shouldHoldRequests = true

            // Both conditions are needed. For example, AppInForeground arriving while a request is
            // still running leaves the queued one waiting for that run's response.
            if (isInForeground && !hasPreviousRequest) {
                pendingRequest = null
                bus.postSticky(ExecuteGeolocationRequest(it, it.flowIdentifier))
                PendingRequestStatus.EXECUTING
            } else {
                PendingRequestStatus.EXISTS_BUT_NOT_EXECUTING
            }
        } ?: run {
            shouldHoldRequests = false
            PendingRequestStatus.NO_REQUEST
        }
        return returnStatus
    }

    @Subscribe
    fun on(event: RequestGeolocation) {
        val isInForeground = bus.getStickyEvent(AppInForeground::class.java) != null

        val currentRequest = bus.getStickyEvent(ExecuteGeolocationRequest::class.java)

        // When no hold is active and the app is in the foreground, this request takes the running
        // slot.
        if (!shouldHoldRequests && isInForeground) {
            shouldHoldRequests = true

            if (currentRequest != null) {
                // A request is already running, so the event is re-posted. The re-entry sees the
                // hold now set and either queues it or discards it as matching.
                bus.post(event)
            } else {
                bus.postSticky(ExecuteGeolocationRequest(event, event.flowIdentifier))
            }
        } else if (currentRequest == null || !currentRequest.request.matchesRequest(event)) {
            pendingRequest = event
            bus.post(LogEvent("RequestGeolocation", mapOf(Pair("message", "Held in queue"))))
        } else {
            bus.post(
                LogEvent(
                    "RequestGeolocation",
                    mapOf(
                        Pair(
                            "message",
                            "Matching request already in progress, discarding new request " +
                                "with reason ${event.flowIdentifier.reason}"
                        )
                    )
                )
            )
            return
        }
    }

    @Subscribe
    fun on(event: GeolocationClientResponse) {
        // The marker is removed first, so executePendingRequest sees no running request and can
        // start the queued one.
        bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)

        // Only the two failure types are logged here; all three types are still forwarded below
        // when the queue is empty.
        when (event.responseEvent) {
            is VelveTecFailure -> {
                logHandler.log(
                    event = ErrorEvent.VELVETEC_RESPONSE,
                    event.responseEvent,
                    event.responseEvent.flowIdentifier
                )
            }

            is FailedToGenerateGeoPacket -> {
                logHandler.log(
                    event = ErrorEvent.VELVETEC_BLANK_TOKEN,
                    event.responseEvent.flowIdentifier
                )
            }

            is GeopacketAvailable -> {
                // Not an error, nothing to log
            }
        }
        val hasPendingRequest = executePendingRequest()

        when (hasPendingRequest) {
            PendingRequestStatus.EXECUTING -> {
                bus.post(
                    LogEvent(
                        "GeolocationClientResponse",
                        mapOf(Pair("message", "Running queued request"))
                    )
                )
            }

            PendingRequestStatus.EXISTS_BUT_NOT_EXECUTING -> {
                bus.post(
                    LogEvent(
                        "GeolocationClientResponse",
                        mapOf(Pair("message", "Cannot run queued request, app is in background"))
                    )
                )
            }

            PendingRequestStatus.NO_REQUEST -> {
                bus.post(
                    LogEvent(
                        "GeolocationClientResponse",
                        mapOf(Pair("message", "Queue empty, returning response event"))
                    )
                )
                // Only this branch posts the response. When a queued request starts or stays held,
                // this result is not posted.
                bus.post(event.responseEvent)
            }
        }
    }

    @Subscribe
    fun on(event: AppInForeground) {
        // The returned status is ignored; the queued request starts here only if nothing is
        // already running.
        executePendingRequest(event)
    }

    @Subscribe
    fun on(event: VelveTecExceptionThrown) {
        // An exception ends the run like a response does, but no response event is forwarded. The
        // queued request, if any, is tried next.
        bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)
        bus.post(
            LogEvent(
                "VelveTec Exception",
                mapOf(Pair("exception", event.exception.message.toString()))
            )
        )
        executePendingRequest()
    }

    /**
     * The outcome of executePendingRequest, used by the response handler to choose its log message
     * and whether to forward the response.
     */
    private enum class PendingRequestStatus {
        EXECUTING,
        EXISTS_BUT_NOT_EXECUTING,
        NO_REQUEST
    }
}
