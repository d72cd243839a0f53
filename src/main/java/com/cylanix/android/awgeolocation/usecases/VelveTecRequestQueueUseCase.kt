package com.cylanix.android.awgeolocation.usecases

import com.cylanix.libs.geolocationsdk.usecases.VelveTecExceptionThrown

import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.android.awgeolocation.events.VelveTecFailure
import com.cylanix.android.awgeolocation.events.GeopacketAvailable
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.velvetec.FailedToGenerateGeoPacket
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * Runs one geolocation request at a time. The sticky ExecuteVelveTecRequest marks the running
 * request, and at most one more waits in pendingRequest.
 */
class VelveTecRequestQueueUseCase(
    val bus: StickyEventBus,
    val logHandler: ILogHandler
) {

    // Reference to a pending velvetec request that hasn't been executed yet
    private var pendingRequest: RequestVelveTecGeolocation? =
        null

    // If should hold requests, there should only be one request being executed right now
    // and a queue ready to run next
    private var shouldHoldRequests: Boolean = false

    init {
        bus.register(this)
    }

    // Executes a request that we are waiting for, if it can be excecuted based on criteria
    private fun executePendingRequest(appUIChangeEvent: AppInForeground? = null): PendingRequestStatus {

        // We need to know the UI/Screen state of the app
        // The conditions are either:
        // 1. An existing UI change has now been provided, so we are good to go
        // OR
        // 2. No UI change provided, but one exists inside the bus
        val isAppInForeground =
            (appUIChangeEvent != null) || bus.getStickyEvent(AppInForeground::class.java) != null

        // We need to know if we arent currently running a request, this should only be one at a time
        val isSomethingRunning =
            bus.getStickyEvent(ExecuteVelveTecRequest::class.java) != null

        // Nothing in queue, nothing to do
        val request = pendingRequest

        // An empty queue releases the hold, so the next request starts directly if the app is in
        // the foreground.
        if (request == null) {

            shouldHoldRequests =
                false // We shouldn't hold any requests as nothing in queue
            return PendingRequestStatus.NO_REQUEST
        }

        // The hold stays on while a request waits, so new arrivals are queued instead of started.
        shouldHoldRequests = true

        // Users conditions have been met
        // and no request is currently running
        if (isAppInForeground && !isSomethingRunning) {
            // The request is cleared before posting, so it cannot be started a second time.
            pendingRequest = null // No longer pending
            bus.postSticky(
                ExecuteVelveTecRequest(request = request, flowIdentifier = request.flowIdentifier)
            )
            return PendingRequestStatus.EXECUTING
        }

        return PendingRequestStatus.EXISTS_BUT_NOT_EXECUTING
    }

    @Subscribe
    fun on(event: RequestVelveTecGeolocation) {

        // We need to know the UI/Screen state of the app
        // we have to see if the app is in foreground or not
        val isAppInForeground = bus.getStickyEvent(AppInForeground::class.java) != null

        // We need to know if we arent currently running a request, this should only be one at a time
        val currentRequest =
            bus.getStickyEvent(ExecuteVelveTecRequest::class.java)

        // If request queue not started and app is in foreground, it is safe to lock requests
        // and immediately execute it
        if (shouldHoldRequests == false && isAppInForeground) {
            shouldHoldRequests = true

            // Get it moving immediately
            if (currentRequest != null) {
                // The event is re-posted with the hold now set, so on the second delivery it is
                // either discarded as a match or queued.
                bus.post(event) // Send straight back into the loop for execution
                return
            }

            bus.postSticky(
                ExecuteVelveTecRequest(request = event, flowIdentifier = event.flowIdentifier)
            )
            return
        }

        // A request that matchesRequest the running one is dropped. Otherwise the new request
        // replaces any earlier pending one, so only the latest is kept.
        if (currentRequest != null &&
            currentRequest.request.matchesRequest(event)
        ) {

            bus.post(
                LogEvent(
                    RequestVelveTecGeolocation::class.java.simpleName,
                    mapOf(
                        "message" to "Matching request already in progress, discarding new request with reason ${event.flowIdentifier.reason}"
                    )
                )
            )
            // Nothing to do if there is already a sticky request of the same type
            return
        }

        // Else put this new request into the list, we will check this later
        this.pendingRequest = event
        // Dont execute anything now, it will be checked later
        bus.post(
            LogEvent(
                RequestVelveTecGeolocation::class.java.simpleName,
                mapOf("message" to "Held in queue")
            )
        )
    }

    /**
     * Removing the running marker first lets executePendingRequest start the queued request.
     */
    @Subscribe
    fun on(event: VelveTecResponse) {

        // Consume relevant sticky event
        bus.removeStickyEvent(ExecuteVelveTecRequest::class.java)

        // Log out request outcomes
        when (event.responseEvent) {

            is VelveTecFailure -> {
                val error = (event.responseEvent as VelveTecFailure)
                logHandler.log(
                    ErrorEvent.VELVETEC_RESPONSE,
                    error,
                    error.flowIdentifier
                )
            }

            is FailedToGenerateGeoPacket -> {
                val error = (event.responseEvent as FailedToGenerateGeoPacket)
                logHandler.log(ErrorEvent.VELVETEC_BLANK_TOKEN, error.flowIdentifier)
            }

            is GeopacketAvailable -> event.responseEvent as GeopacketAvailable
            else -> Unit
        }

        // Attempt to resume queue if possible, otherwise, throw the associated event
        when (executePendingRequest()) {

            // The response is forwarded only when the queue is empty. If another request is
            // waiting or has just started, this response is not posted.
            PendingRequestStatus.NO_REQUEST -> {
                bus.post(
                    LogEvent(
                        VelveTecResponse::class.java.simpleName,
                        mapOf(
                            "message" to "Queue empty, returning response event"
                        )
                    )
                )
                bus.post(event.responseEvent)
            }

            PendingRequestStatus.EXISTS_BUT_NOT_EXECUTING -> {
                bus.post(
                    LogEvent(
                        VelveTecResponse::class.java.simpleName,
                        mapOf(
                            "message" to "Cannot run queued request, app is in background"
                        )
                    )
                )
            }

            PendingRequestStatus.EXECUTING -> {
                bus.post(
                    LogEvent(
                        VelveTecResponse::class.java.simpleName,
                        mapOf(
                            "message" to "Running queued request"
                        )
                    )
                )
            }
        }
    }

    @Subscribe
    fun on(event: AppInForeground) {

        // Passing the event counts as being in the foreground without reading the sticky
        // AppInForeground.
        executePendingRequest(event)
    }

    /**
     * This clears the running marker the same way a response does, but nothing is forwarded, even
     * when the queue is empty.
     */
    @Subscribe
    fun on(event: VelveTecExceptionThrown) {

        // Consume relevant sticky event
        bus.removeStickyEvent(ExecuteVelveTecRequest::class.java)

        // Log the exception
        bus.post(
            LogEvent(
                "VelveTec Exception",
                mapOf("exception" to event.exception.message.toString())
            )
        )

        executePendingRequest()
    }

    private enum class PendingRequestStatus {
        NO_REQUEST,
        EXISTS_BUT_NOT_EXECUTING,
        EXECUTING
    }
}
