package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.docs.ConnectionInfoDoc
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.events.InvalidateCurrentGeolocation
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.ResolvedExternalIPAddress
import com.cylanix.android.awgeolocation.events.StickyVelveTecInProgress
import com.cylanix.libs.geolocationsdk.events.StickyPendingExternalIPAddressCheck
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.network.DeviceConnectivityEvent
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * This [ExternalIPAddressUseCase] is responsible for management of the ConnectionInfo flows.  It requests IP Address checks at appropriate times and validates the response.  If it detects a mismatch, it invalidates the current region session.
 */
class ExternalIPAddressUseCase(
    private val bus: FutureEventBus,
    private val locationStore: ILocationStore,
    private val regionStore: IRegionStore,
    private val apiNetworkClient: IGeolocationApiNetworkClient,
    private val logHandler: ILogHandler
) {
    companion object {
        const val TAG = "ExternalIPAddressUseCase"
    }

    /**
     * Registering in the constructor means the handlers below receive events as soon as the use
     * case exists.
     */
    init {
        bus.register(this)
    }

    /**
     * Runs only when a JWT and its IP address are both stored, since the fetched IP is compared
     * against the JWT's IP.
     */
    private fun callConnectionInfoIfNeeded() {
        if (locationStore.getJWT() != null) {
            Log.getLogger().d(TAG, "Would Rqst Ext IP")
        }
        // With no JWT or no JWT IP there is nothing to validate, so no network call is made.
        if (
            locationStore.getJWT() == null ||
            locationStore.getJWTIPAddress() == null
        ) {
            return
        }

        // Incite Call: Call Network for Connection Info
        apiNetworkClient.getConnectionInfo()
        Log.getLogger().d(TAG, "Requesting External IP")
    }

    // -- Incoming Network Callbacks
    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(e: OnSuccessfulResponse<ConnectionInfoDoc>) {
        bus.post(
            LogEvent(
                name = "Received IP Address",
                properties = mapOf(
                    "IP" to e.body.ipAddress
                )
            )
        )
        // Routes the result through the ResolvedExternalIPAddress handler below, which does the
        // comparison, and keeps the request's flow identifier.
        bus.post(
            ResolvedExternalIPAddress(
                ipAddress = e.body.ipAddress,
                flowIdentifier = e.requestFlowIdentifier
            )
        ) // propagate request flow to caller
    }

    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(e: OnFailedResponse<ConnectionInfoDoc>) {
        // If the IP can't be fetched it can't be checked, so the current region's geolocation is
        // invalidated rather than kept.
        Log.getLogger().d(TAG, "Failed to get IP. Invalidating Current Geolocation")
        bus.post(LogEvent("Received IP Address", mapOf("IP" to "FAILED")))
        logHandler.log(ErrorEvent.RETRIEVE_IP, GeolocationAPIError(e.httpErrorCode, e.authStatus, e.errorBody, e.exception), e.requestFlowIdentifier)
        // if for some reason we cant determine, log and invalidate
        bus.post(
            LogEvent(
                name = "ConnectionInfoDoc",
                properties = mapOf("message" to "Failed to check IP: Invalidating Current Session")
            )
        )
        bus.post(InvalidateCurrentGeolocation(regionStore.region, e.requestFlowIdentifier))
    }

    // -- Callback Bridges
    @Subscribe
    fun on(e: DeviceConnectivityEvent) {
        bus.post(LogEvent(e.toString()))
        Log.getLogger().d(TAG, "DeviceConnectivityEvent")
        // Losing connectivity does nothing here; the check runs only when the device is connected.
        if (e.isConnected) {
            // While a VelveTec session is in progress, the check is deferred by posting the
            // sticky pending marker, which the VERIFIED branch later consumes.
            if (bus.getStickyEvent(StickyVelveTecInProgress::class.java) != null) {
                // We have an active Velvetec session still
                if (bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) == null)
                    Log.getLogger().d(TAG, "Posting StickyPendingExternalIPAddressCheck")
                bus.post(
                    LogEvent(
                        name = "DeviceConnectivityEvent",
                        properties = mapOf("message" to "External IP Check: Waiting For Current VelveTec To Finish")
                    )
                )
                // We're connected and an event needs to be fired. rekick use case
                bus.postSticky(StickyPendingExternalIPAddressCheck)
            } else {
                // if device is connected, and there is no velvetec session running, just run my logic
                callConnectionInfoIfNeeded()
            }
        }
    }

    // -- Outgoing Callbacks and Fired Events
    @Subscribe
    fun on(e: ResolvedExternalIPAddress) {
        Log.getLogger().d(TAG, "ResolvedExternalIPAddress: {${e.ipAddress}}")
        val ipAddress = e.ipAddress
        val jwtIpAddress = locationStore.getJWTIPAddress()

        // Without a stored JWT IP nothing is compared and no event is posted.
        if (jwtIpAddress != null) {
            Log.getLogger().d(TAG, "jwtIpAddress: {$jwtIpAddress}")
            // Compared as exact strings, so any difference in the text invalidates the session.
            if (ipAddress != jwtIpAddress) {
                bus.post(
                    LogEvent(
                        name = "ResolvedExternalIPAddress",
                        properties = mapOf(
                            "message" to "IP Mismatch: Invalidating Current Session",
                            "IP" to ipAddress,
                            "JWTIP" to jwtIpAddress
                        )
                    )
                )
                bus.post(InvalidateCurrentGeolocation(regionStore.region, e.flowIdentifier))
                Log.getLogger().d(TAG, "IP Address Mismatch")
            } else {
                bus.post(
                    LogEvent(
                        name = "ResolvedExternalIPAddress",
                        properties = mapOf("message" to "IP Address Match")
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
                // A new session drops any earlier pending check, so only a reconnect during this
                // session triggers a check once it verifies.
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)

                // we want to be able to signal that a velvetec session is running
                Log.getLogger().d(TAG, "Posting StickyVelveTecInProgress")
                bus.postSticky(StickyVelveTecInProgress(e.region, e.product))
            }

            LocationStatus.VERIFIED -> {
                Log.getLogger().d(TAG, "Geolocation Verified")
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
                // The deferred check runs only after a verified session; removing the marker first
                // means it runs once per marker.
                if (bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) != null) {
                    // if we need a kick to call done
                    bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                    callConnectionInfoIfNeeded()
                }
            }

            else -> {
                // Sessions that end unverified clear both markers without checking the IP, so a
                // pending check is dropped.
                Log.getLogger().d(TAG, "Geolocation Finished But Not Verified")
                // Did finish but didnt verify...
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
            }
        }
    }
}
