/*
 * Watches for reconnects and compares the device's external IP with the IP stored alongside the
 * JWT, using event-bus handlers that register at construction. On connect, it either requests
 * connection info from the network client or, if the sticky StickyVelveTecInProgress marker
 * exists, leaves a sticky StickyPendingExternalIPAddressCheck instead. The GeolocationStatusChange
 * handler manages both markers and runs the deferred check only on VERIFIED. A successful lookup
 * is re-posted as ResolvedExternalIPAddress, which this same class then handles. A mismatch in
 * that comparison, or any failed lookup, posts InvalidateCurrentGeolocationFromIpChange for the
 * current region.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.InvalidateCurrentGeolocationFromIpChange
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.ResolvedExternalIPAddress
import com.cylanix.libs.geolocationsdk.events.StickyVelveTecInProgress
import com.cylanix.libs.geolocationsdk.events.StickyPendingExternalIPAddressCheck
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.network.DeviceConnectivityEvent
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore

/**
 * Checks the device's external IP against the IP stored with the JWT and invalidates the current
 * geolocation on a mismatch or failed lookup. The check is deferred while a VelveTec run is in
 * progress.
 */
class ManualIPAddressUseCase(
    private val bus: FutureEventBus,
    private val locationStore: ILocationStore,
    private val regionStore: IRegionStore,
    private val apiNetworkClient: IGeolocationApiNetworkClient,
    private val logHandler: ILogHandler
) {
    companion object {
        const val TAG = "ManualIPAddressUseCase"
    }

    init {
        // Registration happens in init, so every handler below is live as soon as the object
        // exists; the constructor properties are already assigned by then.
        bus.register(this)
    }

    /**
     * A request is made only when both the JWT and its IP are stored; with a JWT but no JWT IP,
     * only the "Would Request" debug line appears and nothing is sent. The outcome comes back
     * through the two ConnectionInfoDoc handlers below.
     */
    private fun callConnectionInfoIfNeeded() {
        if (locationStore.JWT != null) {
            Log.getLogger().d(TAG, "Would Request External IP")
        }

        if (locationStore.JWT != null && locationStore.JWTIPAddress != null) {
            apiNetworkClient.getConnectionInfo()

            Log.getLogger().d(TAG, "Requesting External IP")
        }
    }

    /**
     * The genericClass argument ties this handler to responses whose body is ConnectionInfoDoc.
     * The request's flow identifier is carried into ResolvedExternalIPAddress so the comparison is
     * logged under the same flow.
     */
    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(e: OnSuccessfulResponse<ConnectionInfoDoc>) {
        bus.post(LogEvent("Received IP Address", mapOf(Pair("IP", e.body.ipAddress))))
        bus.post(
            ResolvedExternalIPAddress(
                e.body.ipAddress,
                e.requestFlowIdentifier
            )
        )
    }

    /**
     * Any failed lookup is treated like an IP change: the error is logged with its HTTP code, auth
     * status, body and exception, and then the session is invalidated. Unlike the mismatch path,
     * this does not check whether a JWT IP is stored.
     */
    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(e: OnFailedResponse<ConnectionInfoDoc>) {
        Log.getLogger().d(TAG, "Failed to get IP. Invalidating Current Geolocation")
        bus.post(LogEvent("Received IP Address", mapOf(Pair("IP", "FAILED"))))

        logHandler.log(
            ErrorEvent.RETRIEVE_IP,
            GeolocationAPIError(e.httpErrorCode, e.authStatus, e.errorBody, e.exception),
            e.requestFlowIdentifier
        )
        bus.post(
            LogEvent(
                "ConnectionInfoDoc",
                mapOf(Pair("message", "Failed to check IP: Invalidating Current Session"))
            )
        )
        bus.post(
            InvalidateCurrentGeolocationFromIpChange(
                licenseName = regionStore.region,
                flowIdentifier = e.requestFlowIdentifier
            )
        )
    }

    @Subscribe
    fun on(e: DeviceConnectivityEvent) {
        bus.post(LogEvent(e.toString()))
        Log.getLogger().d(TAG, "DeviceConnectivityEvent")

        // Disconnect events are only logged; no check or marker change happens.
        if (e.isConnected) {
            // While VelveTec is running, the check is deferred by leaving a sticky marker. The
            // VERIFIED branch below consumes it.
            if (bus.getStickyEvent(StickyVelveTecInProgress::class.java) != null) {
                // This null check only decides whether to emit the debug line; the sticky marker
                // is posted every time, even if one already exists.
                if (bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) == null) {
                    Log.getLogger().d(TAG, "Posting StickyPendingExternalIPAddressCheck")
                }
                bus.post(
                    LogEvent(
                        "DeviceConnectivityEvent",
                        mapOf(
                            Pair(
                                "message",
                                "External IP Check: Waiting For Current VelveTec To Finish"
                            )
                        )
                    )
                )
                bus.postSticky(StickyPendingExternalIPAddressCheck)
            } else {
                // No VelveTec run is in progress, so the check runs immediately.
                callConnectionInfoIfNeeded()
            }
        }
    }

    @Subscribe
    fun on(e: ResolvedExternalIPAddress) {
        Log.getLogger().d(TAG, "ResolvedExternalIPAddress: {${e.ipAddress}}")

        val ipAddress = e.ipAddress
        val jwtIpAddress = locationStore.JWTIPAddress

        // Without a stored JWT IP, the resolved address is ignored and nothing is posted.
        if (jwtIpAddress != null) {
            Log.getLogger().d(TAG, "jwtIpAddress: {" + jwtIpAddress + "}")
            // Comparison uses equals, so any textual difference between the two addresses counts
            // as a mismatch and invalidates the session.
            if (ipAddress != jwtIpAddress) {
                bus.post(
                    LogEvent(
                        "ResolvedExternalIPAddress",
                        mapOf(
                            Pair("message", "IP Mismatch: Invalidating Current Session"),
                            Pair("IP", ipAddress),
                            Pair("JWTIP", jwtIpAddress)
                        )
                    )
                )
                bus.post(
                    InvalidateCurrentGeolocationFromIpChange(
                        licenseName = regionStore.region,
                        flowIdentifier = e.flowIdentifier
                    )
                )
                Log.getLogger().d(TAG, "IP Address Mismatch")
            } else {
                bus.post(
                    LogEvent(
                        "ResolvedExternalIPAddress",
                        mapOf(Pair("message", "IP Address Match"))
                    )
                )
                Log.getLogger().d(TAG, "IP Address Match")
            }
        }
    }

    @Subscribe
    fun on(e: GeolocationStatusChange) {
        when (e.status) {
            LocationStatus.IN_PROGRESS -> {
                // A pending check left over from before this run is dropped. Only connectivity
                // changes that arrive while this run is in progress will queue a check for its
                // VERIFIED outcome.
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                Log.getLogger().d(TAG, "Posting StickyVelveTecInProgress")
                bus.postSticky(StickyVelveTecInProgress(region = e.region, product = e.product))
            }

            LocationStatus.VERIFIED -> {
                Log.getLogger().d(TAG, "Geolocation Verified")
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
                // The deferred check runs only if a connect event arrived during the run;
                // otherwise VERIFIED just clears the in-progress marker.
                if (bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) != null) {
                    bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                    callConnectionInfoIfNeeded()
                }
            }

            else -> {
                // Any status other than IN_PROGRESS or VERIFIED clears both markers, so a deferred
                // check is discarded without running.
                Log.getLogger().d(TAG, "Geolocation Finished But Not Verified")
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
            }
        }
    }
}
