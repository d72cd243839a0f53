/*
 * Turns geolocation failure events on the event bus into user-facing GeolocationFailedEvent posts,
 * license re-requests, geolocation retries or a threshold-reached outcome. Registering in init
 * wires every @Subscribe handler to the bus, and most handlers first check
 * sessionStore.hasValidSession and drop the event without a valid session. Many failure paths
 * consult thresholdPolicy.hasReachedThreshold: below it they retry or post a failure, and at it
 * they post GeolocationThresholdReached, which this class handles itself by posting a
 * non-retriable RETRY_THRESHOLD_HIT failure and notifying the callback. The threshold is reset on
 * an eligible JWT, on logout and on a changed session, and every GeolocationFailedEvent is logged
 * through the callback by the last handler.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.libs.geolocationsdk.usecases.LocationError

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import com.cylanix.android.awgeolocation.api.LicenseFetchFailed
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.EligibleJWTReceived
import com.cylanix.android.awgeolocation.events.VelveTecFailure
import com.cylanix.android.awgeolocation.events.GeolocationAvailable
import com.cylanix.android.awgeolocation.events.GeolocationFailedErrorMessage
import com.cylanix.android.awgeolocation.events.GeolocationFailedEvent
import com.cylanix.android.awgeolocation.events.IneligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.LicenseRequestReason
import com.cylanix.android.awgeolocation.events.LocationPermissionsNotGrantedError
import com.cylanix.android.awgeolocation.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.android.awgeolocation.events.LocationServicesOffError
import com.cylanix.android.awgeolocation.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.android.awgeolocation.events.NoSessionGeoFailure
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.events.RequestLicense
import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.android.awgeolocation.events.StickyVelveTecInProgress
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.android.awgeolocation.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.velvetec.client.Error

/**
 * Region, product, session and license are read from the stores when each event is handled, so a
 * retry uses the store state at that moment rather than the state when the flow began.
 */
@Suppress("TooManyFunctions")
class GeolocationFailureUseCase(
    private val bus: FutureEventBus,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val sessionStore: IGeolocationSessionStore,
    private val thresholdPolicy: IGeolocationThresholdPolicy,
    private val callbackStore: ICallbackStore,
    private val licenseStore: ILicenseStore,
) {

    init {
        // Constructing the instance is enough to make all handlers receive bus events; nothing
        // else has to be called first.
        bus.register(this)
    }

    /**
     * Used only for CLIENT_LICENSE_UNAUTHORIZED. Unlike the invalid-format helper, it leaves the
     * stored license in place before asking for a new one with reason GC_LICENSE_UNAUTH.
     */
    private fun velveTecFailureClientLicenseUnauthorized(identifier: FlowIdentifier) {
        // Past the threshold the flow ends with the VelveTec code as the rule. Before it, a new
        // license is requested, with region possibly null.
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = Error.CLIENT_LICENSE_UNAUTHORIZED.code.toString(),
                    flowIdentifier = identifier,
                ),
            )
        } else {
            bus.post(
                RequestLicense(
                    reason = LicenseRequestReason.GC_LICENSE_UNAUTH,
                    region = regionStore.region,
                    productArea = productStore.product,
                    flowIdentifier = identifier,
                ),
            )
        }
    }

    /**
     * Used when a VelveTecFailure carries no error object. Below the threshold it posts a failure
     * with UNKNOWN, the generic message and retry true instead of retrying anything.
     */
    private fun velveTecFailureErrorIsNull(identifier: FlowIdentifier) {
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = LocationError.UNKNOWN.code.toString(),
                    flowIdentifier = identifier,
                ),
            )
        } else {
            bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.UNKNOWN.code,
                    errorJSON = genericErrorJSON(),
                    flowIdentifier = identifier,
                ),
            )
        }
    }

    /**
     * Handles INVALID_LICENSE_FORMAT by discarding the stored license before the threshold check,
     * so the license is forgotten even when the flow ends and no new license is requested.
     */
    private fun velveTecFailureInvalidLicenseFormat(identifier: FlowIdentifier) {
        // With no stored region nothing is forgotten, yet the RequestLicense below still goes out,
        // carrying a null region.
        regionStore.region?.let {
            licenseStore.forgetLicenseData(
                region = it,
                productArea = productStore.product,
            )
        }
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = Error.INVALID_LICENSE_FORMAT.code.toString(),
                    flowIdentifier = identifier,
                ),
            )
        } else {
            bus.post(
                RequestLicense(
                    reason = LicenseRequestReason.GC_LICENSE_INVALID,
                    region = regionStore.region,
                    productArea = productStore.product,
                    flowIdentifier = identifier,
                ),
            )
        }
    }

    /**
     * An expired license is kept in the store. Below the threshold a GC_LICENSE_EXPIRY request is
     * posted; at the threshold the rule is the LICENSE_EXPIRED code as text.
     */
    private fun velveTecFailureLicenseExpired(identifier: FlowIdentifier) {
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = Error.LICENSE_EXPIRED.code.toString(),
                    flowIdentifier = identifier,
                ),
            )
        } else {
            bus.post(
                RequestLicense(
                    reason = LicenseRequestReason.GC_LICENSE_EXPIRY,
                    region = regionStore.region,
                    productArea = productStore.product,
                    flowIdentifier = identifier,
                ),
            )
        }
    }

    /**
     * Logs only when a callback is registered. Each caller invokes it immediately before
     * thresholdPolicy.reset(), so the log entry always precedes the reset.
     */
    private fun postThresholdCounterResetMessage() {
        callbackStore.getCallback()?.apply {
            this.logEvent(
                "PostThresholdCounterResetMessage",
                mapOf("message" to "Threshold counter reset"),
            )
        }
    }

    /**
     * Null arguments fall back: message to genericErrorMessage and retry to true, while rule stays
     * null. For example, genericErrorJSON(rule = "x") gives the fixed title, the generic message,
     * rule "x" and retry true.
     */
    @VisibleForTesting
    internal fun genericErrorJSON(
        message: String? = null,
        rule: String? = null,
        retry: Boolean? = null,
    ) = GeolocationFailedErrorMessage(
        title = "We cannot verify your location",
        message = message ?: genericErrorMessage,
        rule = rule,
        retry = retry ?: true,
    )

    /**
     * The text contains HTML tags and is used whenever genericErrorJSON is called without a
     * message.
     */
    private val genericErrorMessage = """<center>Unfortunately you will be unable to wager until Examplebet can verify your location.
                <br/>
                Please ensure WiFi, GPS and/or cellular data is enabled on your device. Please also disconnect from any VPNs, public hotspots, or company WiFi.</center>""".trimIndent()

    /**
     * Forwards a missing location permissions error to the IGT reporter.
     */
    @Subscribe
    fun on(e: LocationPermissionsNotGrantedError) {
        // A re-posted reporter event lets VelveTec's PERMISSIONS_NOT_GRANTED and this path share
        // one handler.
        bus.post(
            LocationPermissionsNotGrantedErrorIGTReporter(
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * Reports missing location permissions as a geolocation failure.
     */
    @Subscribe
    fun on(e: LocationPermissionsNotGrantedErrorIGTReporter) {
        // Without a valid session the event is dropped: nothing is posted or logged.
        if (!sessionStore.hasValidSession()) return
        val errorJSON = GeolocationFailedErrorMessage(
            title = "Enable Location Permissions",
            message = "Location permissions not granted",
            retry = true,
        )
        // There is no threshold check, so repeated permission failures never escalate to
        // GeolocationThresholdReached and each one posts its own retriable failure.
        bus.post(
            GeolocationFailedEvent(
                errorCode = LocationError.PERMISSIONS_DENIED.code,
                errorJSON = errorJSON,
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * Forwards a location services off error to the IGT reporter.
     */
    @Subscribe
    fun on(e: LocationServicesOffError) {
        // A re-posted reporter event lets VelveTec's REQUEST_CANCELED and this path share one
        // handler.
        bus.post(
            LocationServicesOffErrorIGTReporter(
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * Reports disabled location services as a geolocation failure.
     */
    @Subscribe
    fun on(e: LocationServicesOffErrorIGTReporter) {
        // Reached directly from LocationServicesOffError or from a REQUEST_CANCELED VelveTec
        // failure; both paths are dropped here when the session is invalid.
        if (!sessionStore.hasValidSession()) return
        val errorJSON = GeolocationFailedErrorMessage(
            title = "Enable Location Services",
            message = "Location Services disabled",
            retry = true,
        )
        // As with permissions, there is no threshold check, so each occurrence posts a separate
        // SERVICES_OFF failure with its own fixed title and message.
        bus.post(
            GeolocationFailedEvent(
                errorCode = LocationError.SERVICES_OFF.code,
                errorJSON = errorJSON,
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * If we fail to fetch a license
     */
    @Subscribe
    fun on(e: LicenseFetchFailed) {
        if (!sessionStore.hasValidSession()) return
        // Two flags select one of four codes. For example, refreshRequest false with
        // retriableFailure true gives GET_LICENSE_FAIL_RETRIABLE, and refreshRequest true with
        // retriableFailure false gives REFRESH_LICENSE_FAIL.
        val locationError = if (e.data.refreshRequest) {
            if (e.retriableFailure) {
                LocationError.REFRESH_LICENSE_FAIL_RETRIABLE
            } else {
                LocationError.REFRESH_LICENSE_FAIL
            }
        } else {
            if (e.retriableFailure) {
                LocationError.GET_LICENSE_FAIL_RETRIABLE
            } else {
                LocationError.GET_LICENSE_FAIL
            }
        }

        // The error JSON says retry true whichever of the four codes was chosen, and no threshold
        // check is made.
        bus.post(
            GeolocationFailedEvent(
                errorCode = locationError.code,
                errorJSON = genericErrorJSON(),
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * If user authentication fails for a geolocation request.
     */
    @Subscribe
    fun on(e: UserAuthGeoFailure) {
        if (!sessionStore.hasValidSession()) return
        // A user authentication failure is passed on as USER_UNAUTHORISED with the generic message
        // and is not retried or counted here.
        bus.post(
            GeolocationFailedEvent(
                errorCode = LocationError.USER_UNAUTHORISED.code,
                errorJSON = genericErrorJSON(),
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * If client authentication fails, reported as a deprecated client.
     */
    @Subscribe
    fun on(e: ClientAuthGeoFailure) {
        if (!sessionStore.hasValidSession()) return
        // Client authentication failures are reported under CLIENT_DEPRECATED rather than under an
        // authentication code.
        bus.post(
            GeolocationFailedEvent(
                errorCode = LocationError.CLIENT_DEPRECATED.code,
                errorJSON = genericErrorJSON(),
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * When geolocation fails because there is no session
     */
    @Subscribe
    fun on(e: NoSessionGeoFailure) {
        if (!sessionStore.hasValidSession()) return
        // Posted with the generic message and retry true, with no threshold check.
        bus.post(
            GeolocationFailedEvent(
                errorCode = LocationError.SESSION_NONE.code,
                errorJSON = genericErrorJSON(),
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * If we fail to process a geo packet
     */
    @Subscribe
    fun on(e: FailedToProcessGeoPacket) {
        if (!sessionStore.hasValidSession()) return
        // The log entry is written before the threshold check, so every process failure is
        // recorded, including the one that ends the flow.
        callbackStore.getCallback()?.apply {
            this.logEvent(
                "FailedToProcessGeoPacket",
                mapOf("message" to "Generated a null geopacket"),
            )
        }
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = LocationError.PROCESS_PACKET_FAIL.code.toString(),
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        } else {
            // Below the threshold a processing failure is reported straight away rather than
            // retried, unlike a generation failure.
            bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.PROCESS_PACKET_FAIL.code,
                    errorJSON = genericErrorJSON(),
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        }
    }

    /**
     * If we fail to generate a geo packet
     */
    @Subscribe
    fun on(e: FailedToGenerateGeoPacket) {
        if (!sessionStore.hasValidSession()) return
        // Logged with an event name only and no data map.
        callbackStore.getCallback()?.logEvent("FailedToGenerateGeoPacket")
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = LocationError.PROCESS_PACKET_FAIL.code.toString(),
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        } else {
            // With no stored region, or no license for the current region and product, this same
            // event is posted again. Each repost comes back through this handler and its threshold
            // check. Otherwise a new VelveTec geolocation is requested, reusing the current
            // region and product as the old ones.
            regionStore.region?.let { region ->
                val license = licenseStore.getLicense(
                    region = region,
                    productArea = productStore.product,
                )

                // getSession() is read once for each id, and the region string also serves as
                // licenseName.
                license?.let {
                    bus.post(
                        RequestVelveTecGeolocation(
                            region = region,
                            license = license,
                            userId = sessionStore.getSession().userId,
                            sessionId = sessionStore.getSession().sessionId,
                            licenseName = region,
                            productArea = productStore.product,
                            flowIdentifier = e.flowIdentifier,
                        ),
                    )
                } ?: bus.post(
                    FailedToGenerateGeoPacket(
                        flowIdentifier = e.flowIdentifier,
                    ),
                )
            } ?: bus.post(
                FailedToGenerateGeoPacket(
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        }
    }

    /**
     * If we fail to submit a geo packet
     */
    @SuppressLint("DefaultLocale")
    @Subscribe
    fun on(e: FailedToSubmitGeoPacket) {
        if (!sessionStore.hasValidSession()) return

        // The retriable flag picks the code, which is used both as the threshold rule and as the
        // failure code.
        val locationError = if (e.retriableFailure) {
            LocationError.SUBMIT_PACKET_FAIL_RETRIABLE
        } else {
            LocationError.SUBMIT_PACKET_FAIL
        }

        // At the threshold the rule is the numeric code; the text rule derived below is computed
        // only when the threshold has not been reached.
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = locationError.code.toString(),
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        } else {
            // The rule is errorRule if present, else the reason's name, then lowercased with
            // spaces turned into underscores. For example, "Out Of Area" becomes "out_of_area",
            // and a null errorRule with reason TIMEOUT gives "timeout". lowercase() is
            // locale-independent.
            val errorRule = (
                e.errorRule ?: e.reason.name
                )
                .lowercase()
                .replace(" ", "_")
            bus.post(
                GeolocationFailedEvent(
                    errorCode = locationError.code,
                    errorJSON = genericErrorJSON(
                        rule = errorRule,
                    ),
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        }
    }

    /**
     * Caters for general VelveTec errors.
     *
     * The failure is logged and passed to the callback first. Then:
     *    IS_UPDATING_LOCATION and GEOLOCATION_IN_PROGRESS are only logged,
     *    LICENSE_EXPIRED, INVALID_LICENSE_FORMAT and CLIENT_LICENSE_UNAUTHORIZED
     *    request a new license unless the threshold is reached,
     *    REQUEST_CANCELED is reported as location services off,
     *    PERMISSIONS_NOT_GRANTED is reported as missing permissions,
     *    a missing error is reported as unknown.
     * Any other VelveTec error is posted as a geolocation failure immediately.
     */
    @Suppress("ComplexMethod")
    @Subscribe
    fun on(e: VelveTecFailure) {
        // The session check comes first, so without a valid session even the logging and callback
        // steps below are skipped.
        if (!sessionStore.hasValidSession()) return
        // Every VelveTec failure is logged and sent to the callback before branching, including
        // the codes that are only logged. Null parts are logged as the text "null".
        callbackStore.getCallback()?.apply {
            this.logEvent(
                "VelveTecFailure",
                mapOf(
                    "code" to e.error?.code.toString(),
                    "message" to e.error?.message.toString(),
                    "otherMessage" to e.message.toString(),
                ),
            )
        }
        // With no sticky in-progress event, region and product are passed to the callback as null.
        val stickyEvent = bus.getStickyEvent(StickyVelveTecInProgress::class.java)
        // The callback hears of every VelveTec failure before branching, including codes that are
        // later turned into a license request or are only logged.
        callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
            region = stickyEvent?.region,
            product = stickyEvent?.product,
            error = GeolocationError.VelveTec(e),
            flowIdentifier = e.flowIdentifier,
        )
        // Null when VelveTec gave no error object. That case is handled by the null branch below.
        val code = e.error?.code

        // Branches are tested in order and the first match wins. A null code matches none of the
        // equality checks and so reaches the null branch.
        when {
            // The message prefers the failure's own message, then the error's message, then a
            // fixed text naming the code. Nothing is posted, so the flow continues without a
            // failure event.
            code == Error.IS_UPDATING_LOCATION.code -> {
                callbackStore.getCallback()?.apply {
                    this.logEvent(
                        "VelveTecFailure",
                        mapOf(
                            "message" to (
                                e.message
                                    ?: e.error?.message
                                    ?: "VelveTec failed with IS_UPDATING_LOCATION"
                                ),
                        ),
                    )
                }
            }
            // Treated like IS_UPDATING_LOCATION: logged only, with the same fallback order for the
            // message.
            code == Error.GEOLOCATION_IN_PROGRESS.code -> {
                callbackStore.getCallback()?.apply {
                    this.logEvent(
                        "VelveTecFailure",
                        mapOf(
                            "message" to (
                                e.message
                                    ?: e.error?.message ?: "VelveTec failed with GEOLOCATION_IN_PROGRESS"
                                ),
                        ),
                    )
                }
            }
            // The three license branches share a pattern: a new license below the threshold, and
            // the VelveTec code as the rule at it.
            code == Error.LICENSE_EXPIRED.code -> { velveTecFailureLicenseExpired(e.flowIdentifier) }
            code == Error.INVALID_LICENSE_FORMAT.code -> { velveTecFailureInvalidLicenseFormat(e.flowIdentifier) }
            code == Error.CLIENT_LICENSE_UNAUTHORIZED.code -> velveTecFailureClientLicenseUnauthorized(
                e.flowIdentifier,
            )
            // A cancelled VelveTec request is reported the same way as location services being
            // off.
            code == Error.REQUEST_CANCELED.code -> { bus.post(LocationServicesOffErrorIGTReporter(e.flowIdentifier)) }
            // The reporter event is posted directly, skipping LocationPermissionsNotGrantedError,
            // and its handler checks the session again.
            code == Error.PERMISSIONS_NOT_GRANTED.code -> {
                bus.post(LocationPermissionsNotGrantedErrorIGTReporter(e.flowIdentifier))
            }
            // Handles a failure without an error object by posting UNKNOWN, or ending the flow at
            // the threshold.
            code == null -> {
                velveTecFailureErrorIsNull(e.flowIdentifier)
            }
            else -> {
                // Only a non-null code reaches this branch, so e.error is present. The failure's
                // message wins over the error's, retry comes from isNeedRetry, and no threshold
                // check is made.
                bus.post(
                    GeolocationFailedEvent(
                        errorCode = e.error!!.code,
                        errorJSON = genericErrorJSON(
                            message = e.message ?: e.error!!.message,
                            retry = e.error!!.isNeedRetry,
                        ),
                        flowIdentifier = e.flowIdentifier,
                    ),
                )
            }
        }
    }

    /**
     * Final and last failure case scenario.
     */
    @Subscribe
    fun on(e: GeolocationThresholdReached) {
        // Posting the failure needs a valid session, but the callback below is notified whether or
        // not a session exists.
        if (sessionStore.hasValidSession()) {
            bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.RETRY_THRESHOLD_HIT.code,
                    errorJSON = genericErrorJSON(
                        rule = e.rule,
                        retry = false,
                    ),
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        }
        // The sticky event is read again here because this handler is also reached without passing
        // through the VelveTec failure handler.
        val stickyEvent = bus.getStickyEvent(StickyVelveTecInProgress::class.java)
        // A null rule is passed to ThresholdLimit as an empty string.
        callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
            region = stickyEvent?.region,
            product = stickyEvent?.product,
            error = GeolocationError.ThresholdLimit(e.rule ?: ""),
            flowIdentifier = e.flowIdentifier,
        )
    }

    /**
     * When an ineligible JWT is received; only retriable errors past the threshold end the flow.
     */
    @Subscribe
    fun on(e: IneligibleJWTReceived) {
        // No session check is made, and the threshold is not reset on this path.
        val doc = e.geolocationDoc
        // Only a document with nothing but retriable errors, at the threshold, ends the flow with
        // errorReasons as the rule. A document with any non-retriable error, or one below the
        // threshold, still makes the ineligible JWT available.
        if (doc.hasOnlyRetriableErrors() && thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    rule = doc.errorReasons,
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        } else {
            // A missing region becomes "Unknown" and a missing product becomes
            // ProductArea.Unknown.code.
            bus.post(
                GeolocationAvailable(
                    jwt = doc.jwt(),
                    licenseName = doc.region ?: "Unknown",
                    product = doc.product ?: ProductArea.Unknown.code,
                    flowIdentifier = e.flowIdentifier,
                ),
            )
        }
    }

    /**
     * When an eligible JWT is received, the threshold counter is reset.
     */
    @Subscribe
    fun on(e: EligibleJWTReceived) {
        val doc = e.geolocationDoc
        // The reset happens before GeolocationAvailable is posted, so handlers reacting to
        // availability already see a reset threshold.
        postThresholdCounterResetMessage()
        thresholdPolicy.reset()
        bus.post(
            GeolocationAvailable(
                jwt = doc.jwt(),
                licenseName = doc.region ?: "Unknown",
                product = doc.product ?: ProductArea.Unknown.code,
                flowIdentifier = e.flowIdentifier,
            ),
        )
    }

    /**
     * Reset threshold counting on logout
     */
    @Subscribe
    fun on(e: Logout) {
        // Logout resets unconditionally, with no session check.
        postThresholdCounterResetMessage()
        thresholdPolicy.reset()
    }

    /**
     * Reset threshold counting when the session has changed
     */
    @Subscribe
    fun on(e: SessionAvailable) {
        // A session re-announced without a change keeps its threshold count.
        if (e.hasChanged) {
            postThresholdCounterResetMessage()
            thresholdPolicy.reset()
        }
    }

    /**
     * Logs every failure posted on the bus, including those posted by this class, with no session
     * check. Each field is stringified, so a null rule is logged as "null".
     */
    @Subscribe
    fun on(e: GeolocationFailedEvent) {
        callbackStore.getCallback()?.apply {
            this.logEvent("GeolocationFailedEvent", mapOf(
                "code" to e.errorCode.toString(),
                "rule" to e.errorJSON.rule.toString(),
                "message" to e.errorJSON.message.toString(),
                "retry" to e.errorJSON.retry.toString(),
            ))
        }
    }
}
