/*
 * Runs the geolocation lifecycle over the event bus: it pairs an incoming geopacket with the
 * sticky request, posts it for validation, and turns the response into a cached JWT or failure in
 * the location store. Lookup events are answered from that cache when state, session and, for
 * successful-JWT lookups, product match; otherwise a sticky FDStartGeolocation is posted. Eligible
 * results schedule a refresh and a near-expiry event as tagged future events, which AppStop and
 * Logout cancel by the same tags and AppStart reschedules from the stored doc. Every status change
 * is persisted through the FDGeolocationStatusChange handler, so the location store is the state
 * shared by all handlers.
 */
package com.cylanix.sportsbook.flows

import androidx.annotation.VisibleForTesting
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.InjectAnalyticDataEvent
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnFailedResponse
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.config.AuthStatus
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.core.tools.DateHelper
import com.cylanix.sportsbook.data.LicenseNameStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.AppStart
import com.cylanix.sportsbook.events.AppStop
import com.cylanix.sportsbook.events.ClientAuthGeoFailure
import com.cylanix.sportsbook.events.FDEligibleJWTReceived
import com.cylanix.sportsbook.events.FDFindLastKnownGeolocationStatus
import com.cylanix.sportsbook.events.FDFindLastSuccessfulJWT
import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.FDGeolocationAboutToExpire
import com.cylanix.sportsbook.events.FDGeolocationAvailable
import com.cylanix.sportsbook.events.FDGeolocationFailedDoc
import com.cylanix.sportsbook.events.FDGeolocationFailedEvent
import com.cylanix.sportsbook.events.FDIneligibleJWTReceived
import com.cylanix.sportsbook.events.FDNoSuccessfulJWTFound
import com.cylanix.sportsbook.events.FDRequestValidateGeolocation
import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation
import com.cylanix.sportsbook.events.FDStartGeolocation
import com.cylanix.sportsbook.events.VelveTecNearingExpiryOrExpired
import com.cylanix.sportsbook.events.GeolocationInProgress
import com.cylanix.sportsbook.events.GeopacketAvailable
import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.Logout
import com.cylanix.sportsbook.events.RequestVelveTecGeolocation
import com.cylanix.sportsbook.events.UserAuthGeoFailure
import com.cylanix.utils.isInTheFuture
import com.cylanix.utils.isNotNullOrBlank
import java.util.Date
import kotlin.math.min

/**
 * Holds no state of its own beyond its collaborators; all cached results live in locationStore and
 * all scheduling goes through the bus.
 */
class FDVelveTecLocationUseCase(

    private val apiClient: FDApiNetworkClient,
    private val bus: FutureEventBus,
    private val dateHelper: DateHelper,
    private val locationStore: FDLocationStore,
    private val licenseNameStore: LicenseNameStore,
    private val fdSessionStore: FDSessionStore,
    private val productStore: ProductStore
) {

    init {
        // Registering here makes every @Subscribe handler below live as soon as the instance is
        // constructed, with no separate start call.
        bus.register(this)
    }

    //region Event Handlers --- Event Handlers --- Event Handlers

    @Subscribe(genericClass = FDVelveTecLocationDoc::class)
    fun on(event: OnSuccessfulResponse<FDVelveTecLocationDoc>) {
        // The safe cast leaves request null when the response was tagged with anything else, so
        // the fallbacks below skip straight to the store values.
        val request = event.requestTag as? RequestVelveTecGeolocation
        val doc = event.body

        // State falls back from the server value to the request's license name to the current
        // license name; sessionId falls back to the request's, then to a literal so it is never
        // null.
        doc.state = doc.state ?: request?.licenseName ?: licenseNameStore.getLicenseName()
        doc.sessionId = doc.sessionId ?: request?.sessionId ?: ""

        // Storing, scheduling and posting the eligible or ineligible event all happen in
        // processGeolocationDoc.
        processGeolocationDoc(doc)
    }


    /**
     * Geopackets arriving when no valid session exists are dropped with no event posted.
     */
    @Subscribe
    fun on(event: GeopacketAvailable) {
        // Is the geopacket for a session that still exists?
        if (fdSessionStore.isValidSession()) {

            // The sticky request supplies the values sent alongside the payload; without it the
            // packet cannot be submitted and a failure event is posted instead.
            val request = bus.getStickyEvent(RequestVelveTecGeolocation::class.java)
            if (null != request) {
                bus.post(FDRequestValidateGeolocation(event.velvetecPayload, request))
            } else {
                bus.post(FDFailedToProcessGeoPacket)
            }

        }
    }

    @Subscribe
    fun on(event: FDRequestValidateGeolocation) {
        apiClient.postFDLocationData(event.valuesForPayload, event.velvetecPayload)
    }

    /**
     * Answers in a fixed order: a verified unexpired JWT, then a stored failure, then an
     * unverified JWT (its expiry is not checked), and only then a restart; any mismatch of state
     * or session falls through to the next option.
     */
    @Subscribe
    fun on(req: FDFindLastKnownGeolocationStatus) {
        // A lookup for a license other than the current one skips the cache entirely and restarts
        // geolocation.
        if (req.state == licenseNameStore.getLicenseName()) {

            val lastJWT = locationStore.getJWT()
            // All five checks must hold; for example a verified JWT for the right state but a
            // different session falls through to the failure check.
            if (lastJWT?.isNotBlank() == true &&
                locationStore.getJWTState() == req.state &&
                locationStore.getJWTSession() == req.sessionId &&
                locationStore.getJWTResult() == true &&
                locationStore.getJWTExpiry().isInTheFuture()
            ) {
                bus.post(
                    ToastAndLogEvent(
                        "Return local JWT true for licenseName=${req.state} & session=${req.sessionId}"
                    )
                )
                bus.post(FDGeolocationAvailable(lastJWT, req.state))

            } else {
                val lastFailure = locationStore.getLocationFailure()
                if (null != lastFailure &&
                    locationStore.getLocationFailureState() == req.state &&
                    locationStore.getLocationFailureSession() == req.sessionId
                ) {
                    bus.post(
                        ToastAndLogEvent(
                            "Return local failure ${lastFailure.errorCode} for licenseName=${req.state} & session=${req.sessionId}"
                        )
                    )
                    // The stored failure doc itself is reposted, so subscribers see the same event
                    // they saw when it first failed.
                    bus.post(lastFailure)

                } else {
                    // Reached when there is no usable verified JWT or matching failure; a cached
                    // negative result is returned as available, and the FDGeolocationAvailable
                    // handler then reports NOT_VERIFIED.
                    if (lastJWT?.isNotBlank() == true &&
                        locationStore.getJWTState() == req.state &&
                        locationStore.getJWTSession() == req.sessionId &&
                        locationStore.getJWTResult() == false
                    ) {
                        bus.post(
                            ToastAndLogEvent(
                                "Return local JWT false for licenseName=${req.state} & session=${req.sessionId}"
                            )
                        )
                        bus.post(FDGeolocationAvailable(lastJWT, req.state))
                    } else {
                        bus.post(
                            ToastAndLogEvent(
                                "Restart for licenseName=${req.state} & session=${req.sessionId}"
                            )
                        )
                        // Posted sticky so the FDGeolocationFailedEvent handler can later read its
                        // state and session; state here is the current license name, not
                        // req.state.
                        bus.postSticky(
                            FDStartGeolocation(
                                LocationReason.SAME_SESSION.reason,
                                licenseNameStore.getLicenseName(),
                                req.sessionId,
                                req.productArea
                            )
                        )
                    }
                }
            }
        } else {
            bus.post(
                ToastAndLogEvent(
                    "Restart for licenseName=${req.state} & session=${req.sessionId}"
                )
            )
            // Same restart as above; in this branch req.state differs from the license name passed
            // in.
            bus.postSticky(
                FDStartGeolocation(
                    LocationReason.SAME_SESSION.reason,
                    licenseNameStore.getLicenseName(),
                    req.sessionId,
                    req.productArea
                )
            )
        }

    }

    @Subscribe
    fun on(req: FDFindLastSuccessfulJWT) {

        val lastJWT = locationStore.getJWT()
        val actualExpiry = locationStore.getJWTExpiry()
        // Logs an expired JWT for diagnostics only; the branch below rejects it anyway through its
        // expiry check.
        if (null != lastJWT && lastJWT.isNotBlank() && !actualExpiry.isInTheFuture()) {
            AppMonitor.instance.logEvent(
                "Found Expired JWT",
                mapForLocationDoc(
                    locationStore.getVelveTecLocationDoc()
                ),
                HandlingHint.DIAGNOSTIC
            )
        }
        // Unlike the status lookup, this also requires the stored product to match and the state
        // to be the current license.
        if (lastJWT?.isNotBlank() == true &&
            locationStore.getJWTResult() == true &&
            actualExpiry.isInTheFuture() &&
            locationStore.getJWTState() == req.state &&
            locationStore.getJWTSession() == req.sessionId &&
            locationStore.getProduct() == req.product &&
            req.state == licenseNameStore.getLicenseName()
        ) {
            bus.post(
                ToastAndLogEvent(
                    "Return local jwt for licenseName=${req.state} & session=${req.sessionId}"
                )
            )
            bus.post(FDGeolocationAvailable(lastJWT, req.state))

            // Notify straight away when the JWT is already within its expiry buffer.
            scheduleTimeFromNow(
                actualExpiry,
                locationStore.getScheduleBuffer(),
                {
                    // The callback receives time to expiry minus the stored buffer; for example
                    // 10000 to expiry with a 26000 buffer gives -16000, so the about-to-expire
                    // event is posted now. With a null expiry or buffer nothing is posted.
                    if (it <= 0) {
                        bus.post(FDGeolocationAboutToExpire(req.state, req.sessionId, req.product))
                    }
                }
            )
        } else {
            // Clears the whole cache, including any stored failure, so a later status lookup will
            // restart geolocation.
            locationStore.forgetAllLocationData()
            bus.post(FDNoSuccessfulJWTFound(req.state, req.sessionId, req.product))
        }
    }

    @Subscribe
    fun on(req: FDStartGeolocation) {
        // Only signals progress; the actual geolocation start is handled elsewhere.
        bus.post(GeolocationInProgress)
        bus.post(FDGeolocationStatusChange(LocationStatus.IN_PROGRESS))
    }

    @Subscribe
    fun on(req: FDStartVelveTecGeolocation) {

        AppMonitor.instance.logEvent(
            "Start VelveTec Geolocation",
            mapOf("state" to req.state, "reason" to req.reason, "sessionId" to req.sessionId, "productArea" to req.productArea.toString()),
            HandlingHint.DIAGNOSTIC
        )
        // Clearing before the new run stops the lookup handlers from returning a result from the
        // previous run while this one is in progress.
        locationStore.forgetAllLocationData()

        bus.post(GeolocationInProgress)
        bus.post(FDGeolocationStatusChange(LocationStatus.IN_PROGRESS))
    }

    @Subscribe
    fun on(req: InvalidateCurrentGeolocation) {
        // Clears only when the named license owns the cached JWT or the cached failure; other
        // licenses leave the cache intact.
        if (req.licenseName == locationStore.getJWTState() || req.licenseName == locationStore.getLocationFailureState()
        ) {
            locationStore.forgetAllLocationData()
        }
    }

    @Subscribe
    fun on(logout: Logout) {
        locationStore.forgetAllLocationData()
        // These literals equal FUTURE_QUEUE_TAG and NEAR_EXPIRY_TAG, so both the scheduled refresh
        // and the near-expiry event are cancelled.
        bus.cancelFuture("VelveTecQueuedRequest")
        bus.cancelFuture("VelveTecNearingExpiryOrExpired")
        bus.post(FDGeolocationStatusChange(LocationStatus.LOGGED_OUT))
    }

    @Subscribe(genericClass = FDVelveTecLocationDoc::class)
    fun on(event: OnFailedResponse<FDVelveTecLocationDoc>) {
        // Token failures take precedence and neither wipe the store nor post
        // FDFailedToSubmitGeoPacket.
        if (event.authStatus == AuthStatus.USER_TOKEN_INVALID) {
            bus.post(UserAuthGeoFailure)
        } else if (event.authStatus == AuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure)
        } else {
            // Checks run in sequence and the last match wins; for example a 403 that also carries
            // SB.2 ends as STATE_NOT_SUPPORTED, and SB.4 overrides all others.
            var location_failure = FDSubmitFailure.UNKNOWN
            if (event.hasHTTPCode(403)) {
                // Error: User Not Recognised.
                location_failure = FDSubmitFailure.USER_NOT_RECOGNISED
            }
            if (event.hasHTTPCode(422)) {
                location_failure = FDSubmitFailure.DATA_NOT_RECOGNISED
            }
            if (event.hasErrorCode("SB.2")) {
                // Expecting SB.2 error code to give STATE_NOT_SUPPORTED.
                location_failure = FDSubmitFailure.STATE_NOT_SUPPORTED
            }
            if (event.hasErrorCode("SB.3")) {
                // Expecting SB.3 error code to give DECRYPTION_FAILED
                location_failure = FDSubmitFailure.DECRYPTION_FAILED
            }
            if (event.hasErrorCode("SB.4")) {
                // Expecting SB.4 error code to give SESSION_MISMATCH
                location_failure = FDSubmitFailure.SESSION_MISMATCH
            }

            val errorsList = event.errorBody?.errors
            // Picks the first error with a non-blank summary or message; its summary is used when
            // non-null, otherwise its message.
            val selectedErrorToStore = errorsList?.firstOrNull { it.summary.isNotNullOrBlank() || it.message.isNotNullOrBlank() }

            // The cache is wiped before the failure is posted, so handlers of the failure never
            // see the previous JWT.
            locationStore.forgetAllLocationData()

            val fail = FDFailedToSubmitGeoPacket(
                location_failure,
                event.retriableFailure,
                selectedErrorToStore?.summary ?: selectedErrorToStore?.message
            )
            bus.post(fail)

            AppMonitor.instance.logEvent(
                "VelveTec Submission Failed",
                mapOf(
                    "reason" to fail.reason.toString(),
                    "retriableFailure" to fail.retriableFailure.toString(),
                    "errorRule" to fail.errorRule.toString()
                ),
                HandlingHint.DIAGNOSTIC
            )
        }
    }

    @Subscribe
    fun on(event: FDGeolocationFailedEvent) {
        // The state and session to store the failure under come from the sticky start event; with
        // no start event the failure is not cached.
        val request = bus.getStickyEvent(FDStartGeolocation::class.java)

        // These two codes are never cached, so a later lookup will not replay them, but the ERROR
        // status below is still posted.
        val ignoreFailure = event.errorCode == LocationError.SESSION_NONE.code || event.errorCode == LocationError.USER_UNAUTHORISED.code
        if (null != request && !ignoreFailure) {
            locationStore.storeLocationFailure(
                FDGeolocationFailedDoc(
                    event,
                    request.state,
                    request.sessionId
                )
            )
        }

        bus.post(FDGeolocationStatusChange(LocationStatus.ERROR))
    }

    @Subscribe
    fun on(event: FDGeolocationAvailable) {
        // Verification is read from the store, not the event, so a null stored result counts as
        // NOT_VERIFIED.
        val verified = locationStore.getJWTResult() == true
        val status = if (verified) LocationStatus.VERIFIED else LocationStatus.NOT_VERIFIED
        bus.post(FDGeolocationStatusChange(status))
    }

    @Subscribe
    fun on(statusChange: FDGeolocationStatusChange) {
        // Every status change is persisted before analytics data is refreshed, so the injected
        // data sees the new status.
        locationStore.storeLocationStatus(statusChange.status)
        bus.post(InjectAnalyticDataEvent)
    }

    @Subscribe
    fun on(stop: AppStop) {
        AppMonitor.instance.logEvent(
            "Cancelling Scheduled Geolocate User Refresh",
            null,
            HandlingHint.DIAGNOSTIC
        )
        // Stopping cancels pending futures; AppStart below rebuilds them from the stored doc.
        bus.cancelFuture("VelveTecQueuedRequest")
        bus.cancelFuture("VelveTecNearingExpiryOrExpired")
    }

    @Subscribe
    fun on(start: AppStart) {
        val lastResponse = locationStore.getVelveTecLocationDoc()
        // Only eligible docs are rescheduled, and delays are recomputed from the current time
        // against the stored expiry.
        if (null != lastResponse && lastResponse.result == true) {
            scheduleRefreshAndExpiryEvents(lastResponse)
        }
    }
    //endregion
    //region Main Functionality --- Main Functionality --- Main Functionality

    @VisibleForTesting
    fun processGeolocationDoc(locationDoc: FDVelveTecLocationDoc) {
        // Computed before storing so the stored doc carries the buffer that getScheduleBuffer and
        // AppStart later read.
        locationDoc.scheduleBuffer =
            scheduleBuffer(
                locationDoc.expires,
                locationDoc.geolocateIn
            )

        locationStore.storeLocationData(locationDoc)

        // Ineligible results schedule nothing, so no refresh follows a negative result.
        if (locationDoc.result) {
            scheduleRefreshAndExpiryEvents(locationDoc)

            // A session mismatch is only logged; the doc is still posted as eligible.
            if (locationDoc.sessionId != fdSessionStore.getSessionId()) {
                AppMonitor.instance.logEvent(
                    "VelveTec Submission Completed Eligible JWT Session Mismatch",
                    mapForLocationDoc(
                        locationDoc
                    ),
                    HandlingHint.DIAGNOSTIC
                )
            }

            bus.post(FDEligibleJWTReceived(locationDoc))
        } else {
            AppMonitor.instance.logEvent(
                "VelveTec Submission Completed Ineligible JWT",
                mapForLocationDoc(
                    locationDoc
                ),
                HandlingHint.DIAGNOSTIC
            )

            bus.post(FDIneligibleJWTReceived(locationDoc))
        }
    }

    companion object {
        private const val FUTURE_QUEUE_TAG = "VelveTecQueuedRequest"
        private const val NEAR_EXPIRY_TAG = "VelveTecNearingExpiryOrExpired"
    }

    /**
     * Skips the callback when either value is null; otherwise passes time until the date minus the
     * buffer, which can be zero or negative.
     */
    private fun scheduleTimeFromNow(time: Date?, buffer: Long?, onSchedule: (Long) -> Unit) {
        if (null != time && null != buffer) {
            onSchedule(dateHelper.timeFromNow(time) - buffer)
        }
    }

    private fun scheduleRefreshAndExpiryEvents(locationDoc: FDVelveTecLocationDoc) {
        // For example a 26000 buffer schedules the refresh 26000 before expiry and the near-expiry
        // event 2000 before it; with no buffer only the near-expiry event is scheduled.
        scheduleTimeFromNow(
            locationDoc.expires,
            locationDoc.scheduleBuffer,
            {
                scheduleRefresh(
                    locationDoc,
                    it
                )
            }
        )
        scheduleTimeFromNow(
            locationDoc.expires,
            2000L,
            { bus.postFutureUnique(VelveTecNearingExpiryOrExpired, it, NEAR_EXPIRY_TAG) }
        )
    }

    private fun scheduleRefresh(locationDoc: FDVelveTecLocationDoc, delayInMilliseconds: Long) {
        // A new event per schedule; its id is logged so the log entry can be matched to the
        // refresh that fires.
        val event = FDGeolocateUser(LocationReason.REFRESH.reason)

        val dataMap = mapForLocationDoc(
            locationDoc
        )
        dataMap["id"] = event.id
        AppMonitor.instance.logEvent(
            "Scheduling Geolocate User Refresh",
            dataMap,
            HandlingHint.DIAGNOSTIC
        )

        // Tagged with FUTURE_QUEUE_TAG so AppStop and Logout can cancel it.
        bus.postFutureUnique(event, delayInMilliseconds, FUTURE_QUEUE_TAG)
    }

    /**
     * Returns null when the fetch interval is missing or under 30 seconds, or expiry is missing.
     * Example: 300 seconds gives 300000 ms; min(30000+20000, 90000) is 50000, under the 120000
     * cap. At 30 seconds, min(23000, 9000) gives 9000; at 2000 seconds, 220000 is capped to
     * 120000.
     */
    private fun scheduleBuffer(expiry: Date?, secondsToNextScheduledLocationFetch: Int?): Long? {
        if (secondsToNextScheduledLocationFetch != null && secondsToNextScheduledLocationFetch >= 30 && expiry != null) {
            val timeUntilExpiryEstimateMs = secondsToNextScheduledLocationFetch * 1000

            val expiryBuffer =
                min(timeUntilExpiryEstimateMs * 0.1 + 20000, timeUntilExpiryEstimateMs * 0.3)
                    .toLong()
            return min(120000L/* 2 minutes */, expiryBuffer).toLong()
        }

        return null
    }

    /**
     * Every field is stringified, so a null doc yields a map whose values are all the text null;
     * the map is mutable so callers can add entries such as id.
     */
    private fun mapForLocationDoc(locationDoc: FDVelveTecLocationDoc?): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            "geolocateIn" to locationDoc?.geolocateIn.toString(),
            "expires" to locationDoc?.expires.toString(),
            "errorReasons" to locationDoc?.errorReasons.toString(),
            "jwt" to locationDoc?.jwt.toString(),
            "product" to locationDoc?.product.toString(),
            "result" to locationDoc?.result.toString(),
            "scheduleBuffer" to locationDoc?.scheduleBuffer.toString(),
            "sessionId" to locationDoc?.sessionId.toString(),
            "state" to locationDoc?.state.toString(),
            "transactionId" to locationDoc?.transactionId.toString(),
            "userMessages" to locationDoc?.userMessages.toString()
        )
    }
    //endregion
}
