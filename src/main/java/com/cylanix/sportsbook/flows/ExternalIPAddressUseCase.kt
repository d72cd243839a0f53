/*
 * Checks the device's current external IP, fetched through the connection-info API, against the IP
 * address stored with the JWT, and posts InvalidateCurrentGeolocation when they differ or when the
 * lookup fails. Lookups are started by connectivity changes, poll events and web content errors,
 * and a successful response comes back to this class as ResolvedExternalIPAddress. Two sticky
 * events coordinate the lookup with geolocation status. StickyVelveTecInProgress marks a running
 * check, and StickyPendingExternalIPAddressCheck records a lookup deferred during it, which is
 * replayed once the status becomes VERIFIED. A failed lookup schedules another poll 2000 ms later.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Log
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.api.docs.ConnectionInfoDoc
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnFailedResponse
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.api.tools.RetryConnectEvent
import com.cylanix.sportsbook.core.api.tools.WebViewContentError
import com.cylanix.sportsbook.core.connectivity.DeviceConnectivityEvent
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.PollForExternalIPAddress
import com.cylanix.sportsbook.events.ResolvedExternalIPAddress
import com.cylanix.sportsbook.events.StickyVelveTecInProgress
import com.cylanix.sportsbook.events.StickyPendingExternalIPAddressCheck
import com.cylanix.sportsbook.flows.LocationStatus.IN_PROGRESS
import com.cylanix.sportsbook.flows.LocationStatus.VERIFIED

class ExternalIPAddressUseCase constructor(
    private val bus: FutureEventBus,
    private val locationStore: FDLocationStore,
    private val stateStore: IStateStore,
    private val apiNetworkClient: FDApiNetworkClient,
) {


    /**
     * Registering in init means the handlers receive events as soon as the instance is
     * constructed.
     */
    init {
        bus.register(this)
    }

    /**
     * Check that we have a JWT and the IP address it was issued for.
     * If so: call the connection info api to get the external IP
     */
    private fun callConnectionInfoIfNeeded() {
        // This diagnostic is logged whenever a JWT exists, even if the request below is skipped
        // because the JWT has no IP address.
        if (locationStore.getJWT() != null) {
            Log.getLogger().d(TAG, "Would Rqst Ext IP")
            AppMonitor.instance.logEvent("Would Rqst Ext IP", null, HandlingHint.DIAGNOSTIC)
        }
        // Both values are required because the ResolvedExternalIPAddress handler can only compare
        // against a stored JWT IP address.
        if (locationStore.getJWT() != null && locationStore.getJWTIPAddress() != null) {
            apiNetworkClient.getConnectionInfo()
            Log.getLogger().d(TAG, "Requesting External IP")
            AppMonitor.instance.logEvent("Requesting External IP", null, HandlingHint.DIAGNOSTIC)
        }
    }

    @Subscribe
    fun on(ignore: PollForExternalIPAddress) {
        // Unlike callConnectionInfoIfNeeded, a poll requests the connection info without checking
        // for a JWT.
        apiNetworkClient.getConnectionInfo()
    }

    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(e: OnSuccessfulResponse<ConnectionInfoDoc>) {
        // The resolved address goes back through the bus to the ResolvedExternalIPAddress handler
        // in this class.
        bus.post(ResolvedExternalIPAddress(e.body.ipAddress))
        // A web content error that is still held as a sticky event gets a retry once the IP has
        // resolved.
        if (bus.getStickyEvent(WebViewContentError::class.java) != null) {
            bus.post(RetryConnectEvent)
        }
    }

    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(ignore: OnFailedResponse<ConnectionInfoDoc>) {
        Log.getLogger().d(TAG, "Failed to get IP. Invalidating Current Geolocation")
        // Each failure schedules the next poll, so polling repeats every 2000 ms until a request
        // succeeds.
        bus.postFutureUnique(PollForExternalIPAddress, 2000, "PollForExternalIPAddress")
        bus.post(ToastAndLogEvent("Failed to check IP: Invalidating Current Session"))
        // A failed lookup invalidates geolocation with the same IP_CHANGED reason as a real
        // mismatch.
        bus.post(InvalidateCurrentGeolocation(LocationReason.IP_CHANGED.reason, stateStore.getState()))
    }

    @Subscribe
    fun on(e: DeviceConnectivityEvent) {
        Log.getLogger().d(TAG, "DeviceConnectivityEvent")
        // If the device is connected and there are no inflight challenge validations then go ahead
        // and get connection info:
        if (e.isConnected) {
            // While a VelveTec check is in flight the lookup is deferred; the VERIFIED handler
            // replays it.
            if(bus.getStickyEvent(StickyVelveTecInProgress::class.java) != null) {
                // Only the log depends on whether the marker already exists, and reposting the
                // sticky marker leaves a single pending check.
                if(bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) == null) {
                    Log.getLogger().d(TAG, "Posting StickyPendingExternalIPAddressCheck")
                }
                bus.post(ToastAndLogEvent("External IP Check: Waiting For Current VelveTec To Finish"))
                bus.postSticky(StickyPendingExternalIPAddressCheck)
            } else {
                callConnectionInfoIfNeeded()
            }
        }
    }

    @Subscribe
    fun on(e: ResolvedExternalIPAddress) {
        Log.getLogger().d(TAG, "ResolvedExternalIPAddress: {${e.ipAddress}}")
        val ipAddress = e.ipAddress
        val jwtIpAddress = locationStore.getJWTIPAddress()
        // Without a stored JWT IP address nothing is compared, and no invalidation happens.
        jwtIpAddress?.let {
            Log.getLogger().d(TAG, "jwtIpAddress: {$it}")
            // The comparison is plain string equality, so any difference between the two strings
            // invalidates the session.
            if (ipAddress != it) {
                bus.post(ToastAndLogEvent("IP Mismatch: Invalidating Current Session"))
                bus.post(InvalidateCurrentGeolocation(LocationReason.IP_CHANGED.reason, stateStore.getState()))
                Log.getLogger().d(TAG, "IP Address Mismatch")
                AppMonitor.instance.logEvent("IP Address Mismatch", null, HandlingHint.DIAGNOSTIC)
            } else {
                bus.post(ToastAndLogEvent("IP Addresses Match"))
                Log.getLogger().d(TAG, "IP Addresses Match")
                AppMonitor.instance.logEvent("IP Address Match", null, HandlingHint.DIAGNOSTIC)
            }
        }
    }

    @Subscribe
    fun on(e: FDGeolocationStatusChange) {
        when (e.status) {
            IN_PROGRESS -> {
                // Starting a check discards any earlier deferred lookup, so only lookups deferred
                // during this check are replayed on VERIFIED.
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                Log.getLogger().d(TAG, "Posting StickyVelveTecInProgress")
                bus.postSticky(StickyVelveTecInProgress)
            }
            VERIFIED -> {
                Log.getLogger().d(TAG, "Geolocation Verified")
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
                if (bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) != null) {
                    bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                    // The replayed lookup still needs a JWT and its IP address before a request is
                    // sent.
                    callConnectionInfoIfNeeded()
                }
            }
            else -> {
                Log.getLogger().d(TAG, "Geolocation Finished But Not Verified")
                // Any other status drops the deferred lookup without running it.
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
            }
        }
    }

    /**
     * The resulting poll skips the JWT check, and on success the response handler may post a
     * retry.
     */
    @Subscribe
    fun on(e: WebViewContentError) {
        // If we have a web content error we check the external ip address
        bus.post(PollForExternalIPAddress)
    }

    companion object {
        private const val TAG = "ExternalIPAddressUseCase"
    }
}
