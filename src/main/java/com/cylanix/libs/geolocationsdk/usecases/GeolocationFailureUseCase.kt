/*
 * Turns geolocation outcome events from the event bus into client-facing failure events, client
 * callbacks and recovery requests, using a shared retry-threshold policy to decide when to stop
 * retrying. Construction registers the instance on the bus, and from then on each @Subscribe
 * handler runs when its event type is posted. Most failure handlers first check for a valid
 * session, then either post GeolocationThresholdReached or post a GeolocationFailedEvent or a
 * recovery request. For license problems, recovery is either a legacy RequestLicense or a
 * solution-parameters request to the SDK state manager, depending on the UseGeolocationServiceV2
 * flag. GeolocationThresholdReached is converted into a RETRY_THRESHOLD_HIT failure plus a client
 * callback, and every GeolocationFailedEvent is logged. The threshold counter is reset on an
 * eligible JWT, on logout and on a changed session.
 */
package com.cylanix.libs.geolocationsdk.usecases

import android.annotation.SuppressLint

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.EligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeolocationAvailable
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.IneligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.LicenseRequestReason
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedError
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffError
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.RequestLicense
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StickyVelveTecInProgress
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.Constants
import com.velvetec.client.Error as VelveTecError

import java.util.Locale

/**
 * The stores are read each time an event arrives, not cached, so region, product and session
 * reflect the state at handling time rather than at construction.
 */
class GeolocationFailureUseCase constructor(
    private val bus: FutureEventBus,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val sessionStore: IGeolocationSessionStore,
    private val thresholdPolicy: IGeolocationThresholdPolicy,
    private val callbackStore: ICallbackStore,
    private val solutionParametersStore: ISolutionParametersStore,
    private val configStore: IConfigStore,
    private val sdkStateManager: ISDKStateManager,
    private val featureFlagManager: IFeatureFlagManager,
) {

    init {
        // Registering during init means the handlers receive bus events as soon as the object
        // exists; without this call none of the @Subscribe methods below would ever run.
        bus.register(this)
    }

    /**
     * Handles CLIENT_LICENSE_UNAUTHORIZED by clearing the expiry bypass for the current region and
     * product, then either reporting the threshold or asking for fresh credentials.
     */
    private fun velveTecFailureClientLicenseUnauthorized(flowIdentifier: FlowIdentifier) {
        // With no region the bypass step is skipped, but the threshold check and the recovery
        // request still run.
        regionStore.region?.let { region ->
            solutionParametersStore.bypassExpiryCheckForSolutionParameters(region, productStore.product.code, false)
        }
        // Once the threshold is reached, the VelveTec code is sent as a string and no further
        // recovery is attempted.
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    VelveTecError.CLIENT_LICENSE_UNAUTHORIZED.code.toString(),
                    flowIdentifier
                )
            )
        } else {
            // On the legacy path (flag off) a new license is requested with reason
            // GC_LICENSE_UNAUTH; regionStore.region is passed as is and may be null here.
            if (!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                bus.post(
                    RequestLicense(
                        LicenseRequestReason.GC_LICENSE_UNAUTH,
                        regionStore.region,
                        productStore.product,
                        flowIdentifier
                    )
                )
            } else {
                // On the V2 path the state manager is asked to provide solution parameters built
                // from the current config, instead of a license request being posted.
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.RequestProvideSolutionParameters(
                        configStore.getConfig(),
                        flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * A VelveTec failure with no error code is reported as LocationError.UNKNOWN, counting
     * against the same threshold as the other failures.
     */
    private fun velveTecFailureErrorIsNull(flowIdentifier: FlowIdentifier) {
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    LocationError.UNKNOWN.code.toString(),
                    flowIdentifier
                )
            )
        } else {
            // Below the threshold the failure carries genericErrorJSON defaults: the generic
            // message, no rule and retry true.
            bus.post(
                GeolocationFailedEvent(
                    LocationError.UNKNOWN.code,
                    genericErrorJSON(),
                    flowIdentifier
                )
            )
        }
    }

    /**
     * Unlike the expired and unauthorized cases, an invalid format discards the stored
     * credentials. The V2 path forgets solution parameters by product code, and the legacy path
     * forgets license data by product.
     */
    private fun velveTecFailureInvalidLicenseFormat(flowIdentifier: FlowIdentifier) {
        regionStore.region?.let { region ->
            if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                solutionParametersStore.forgetSolutionParameters(region, productStore.product.code)
            } else {
                solutionParametersStore.legacyLicenseStore.forgetLicenseData(region, productStore.product)
            }
        }
        // The threshold check runs after the stored data has been forgotten, so a reached
        // threshold still leaves nothing cached for this region and product.
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    VelveTecError.INVALID_LICENSE_FORMAT.code.toString(),
                    flowIdentifier
                )
            )
        } else {
            // The legacy recovery uses reason GC_LICENSE_INVALID; the rest matches the
            // unauthorized case.
            if (!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                bus.post(
                    RequestLicense(
                        LicenseRequestReason.GC_LICENSE_INVALID,
                        regionStore.region,
                        productStore.product,
                        flowIdentifier
                    )
                )
            } else {
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.RequestProvideSolutionParameters(
                        configStore.getConfig(),
                        flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Mirrors the unauthorized case step for step, but reports LICENSE_EXPIRED and requests a
     * license with reason GC_LICENSE_EXPIRY.
     */
    private fun velveTecFailureLicenseExpired(flowIdentifier: FlowIdentifier) {
        regionStore.region?.let { region ->
            solutionParametersStore.bypassExpiryCheckForSolutionParameters(region, productStore.product.code, false)
        }
        if (thresholdPolicy.hasReachedThreshold()) {
            bus.post(
                GeolocationThresholdReached(
                    VelveTecError.LICENSE_EXPIRED.code.toString(),
                    flowIdentifier
                )
            )
        } else {
            if (!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                bus.post(
                    RequestLicense(
                        LicenseRequestReason.GC_LICENSE_EXPIRY,
                        regionStore.region,
                        productStore.product,
                        flowIdentifier
                    )
                )
            } else {
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.RequestProvideSolutionParameters(
                        configStore.getConfig(),
                        flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Logs only when a client callback is set; with no callback nothing is logged, but callers
     * still reset the threshold afterward.
     */
    private fun postThresholdCounterResetMessage() {
        callbackStore.callback?.logEvent(
            "PostThresholdCounterResetMessage",
            mapOf("message" to "Threshold counter reset")
        )
    }

    /**
     * An ineligible JWT counts as a threshold failure only when all of its errors are retriable;
     * otherwise it is still delivered to the client.
     */
    @Subscribe
    fun on(e: IneligibleJWTReceived) {
        val geolocationDoc = e.geolocationDoc

        // Both conditions must hold to stop here. A document for which hasOnlyRetriableErrors is
        // false always reaches GeolocationAvailable, whatever the threshold says.
        if (geolocationDoc.hasOnlyRetriableErrors() && thresholdPolicy.hasReachedThreshold()) {
            // The document's errorReasons value is passed as the threshold event's first argument,
            // where the other handlers pass a numeric code as a string.
            val errorCode = geolocationDoc.errorReasons
            bus.post(GeolocationThresholdReached(errorCode, e.flowIdentifier))
            return
        }

        // The counter is not reset here, unlike the eligible case. Missing region and product fall
        // back to "Unknown" and ProductArea.Unknown.code.
        bus.post(
            GeolocationAvailable(
                jwt = geolocationDoc.jwt(),
                licenseName = geolocationDoc.region ?: "Unknown",
                product = geolocationDoc.product ?: ProductArea.Unknown.code,
                flowIdentifier = e.flowIdentifier
            )
        )
    }

    @Subscribe
    fun on(e: EligibleJWTReceived) {
        val geolocationDoc = e.geolocationDoc

        // The reset message is logged before the reset itself, so the log records each reset that
        // follows a successful eligible JWT.
        postThresholdCounterResetMessage()
        thresholdPolicy.reset()

        bus.post(
            GeolocationAvailable(
                jwt = geolocationDoc.jwt(),
                licenseName = geolocationDoc.region ?: "Unknown",
                product = geolocationDoc.product ?: ProductArea.Unknown.code,
                flowIdentifier = e.flowIdentifier
            )
        )
    }

    /**
     * Only the event type matters; the Logout payload is ignored, and each logout clears the
     * threshold count.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(e: Logout) {
        postThresholdCounterResetMessage()
        thresholdPolicy.reset()
    }

    @Subscribe
    fun on(e: SessionAvailable) {
        // A session that is announced again unchanged keeps the current count; only a different
        // session starts it from zero.
        if (e.hasChanged) {
            postThresholdCounterResetMessage()
            thresholdPolicy.reset()
        }
    }

    @Subscribe
    fun on(e: VelveTecFailure) {
        // Without a valid session the failure is dropped completely: no log, no client callback
        // and no recovery.
        if (sessionStore.hasValidSession()) {
            // toString on a nullable value yields the text "null", so a failure without an error
            // object still logs all three keys.
            callbackStore.callback?.logEvent(
                "VelveTecFailure",
                mapOf(
                    "code" to e.error?.code.toString(),
                    "message" to e.error?.message.toString(),
                    "otherMessage" to e.message.toString()
                )
            )

            // The sticky in-progress event supplies the region and product of the running
            // geolocation; if none is stuck, the callback receives nulls for both.
            val stickyEvent = bus.getStickyEvent(
                StickyVelveTecInProgress::class.java
            )
            // The client is told of every VelveTec failure, including the in-progress codes that
            // are only logged below.
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                stickyEvent?.region,
                stickyEvent?.product,
                GeolocationError.VelveTec(e),
                e.flowIdentifier
            )

            // The code is read once and matched in order; the null check comes after all the named
            // codes, so the else branch only sees non-null codes.
            val errorCode = e.error?.code
            when {
                (errorCode == VelveTecError.IS_UPDATING_LOCATION.code) -> {
                    // IS_UPDATING_LOCATION and GEOLOCATION_IN_PROGRESS only log, with a message
                    // fallback of event message, then error message, then fixed text. No failed
                    // event is posted and the threshold is not consulted.
                    callbackStore.callback?.logEvent(
                        "VelveTecFailure",
                        mapOf("message" to (e.message ?: e.error?.message ?: "VelveTec failed with IS_UPDATING_LOCATION"))
                    )
                }

                (errorCode == VelveTecError.GEOLOCATION_IN_PROGRESS.code) -> {
                    callbackStore.callback?.logEvent(
                        "VelveTecFailure",
                        mapOf("message" to (e.message ?: e.error?.message ?: "VelveTec failed with GEOLOCATION_IN_PROGRESS"))
                    )
                }

                (errorCode == VelveTecError.LICENSE_EXPIRED.code) -> {
                    // The three license codes go to helpers that adjust the stored credentials
                    // before checking the threshold.
                    velveTecFailureLicenseExpired(e.flowIdentifier)
                }

                (errorCode == VelveTecError.INVALID_LICENSE_FORMAT.code) -> {
                    velveTecFailureInvalidLicenseFormat(e.flowIdentifier)
                }

                (errorCode == VelveTecError.CLIENT_LICENSE_UNAUTHORIZED.code) -> {
                    velveTecFailureClientLicenseUnauthorized(e.flowIdentifier)
                }

                (errorCode == VelveTecError.REQUEST_CANCELED.code) -> {
                    // A canceled request is reported as location services off. The reporter
                    // handler checks the session again before posting SERVICES_OFF.
                    bus.post(LocationServicesOffErrorIGTReporter(e.flowIdentifier))
                }

                (errorCode == VelveTecError.PERMISSIONS_NOT_GRANTED.code) -> {
                    // Missing permissions go through the same reporter event that
                    // LocationPermissionsNotGrantedError forwards to, ending as
                    // PERMISSIONS_DENIED.
                    bus.post(LocationPermissionsNotGrantedErrorIGTReporter(e.flowIdentifier))
                }

                (errorCode == null) -> {
                    // A failure without an error code counts toward the threshold instead of being
                    // passed through.
                    velveTecFailureErrorIsNull(e.flowIdentifier)
                }

                else -> {
                    // Here the VelveTec message and retry flag are passed through. A null retry
                    // becomes true in genericErrorJSON.
                    bus.post(
                        GeolocationFailedEvent(
                            e.error?.code!!,
                            genericErrorJSON(
                                e.message ?: e.error?.message,
                                retry = e.error?.isNeedRetry
                            ),
                            e.flowIdentifier
                        )
                    )
                }
            }
        }
    }

    /**
     * This handler and the two after it each map a failure to a fixed LocationError code with
     * generic error JSON. They skip the threshold check and the client callback, and post only
     * while a valid session exists.
     */
    @Subscribe
    fun on(e: UserAuthGeoFailure) {
        if (sessionStore.hasValidSession()) {
            bus.post(
                GeolocationFailedEvent(
                    LocationError.USER_UNAUTHORISED.code,
                    genericErrorJSON(),
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: ClientAuthGeoFailure) {
        if (sessionStore.hasValidSession()) {
            bus.post(
                GeolocationFailedEvent(
                    LocationError.CLIENT_DEPRECATED.code,
                    genericErrorJSON(),
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: NoSessionGeoFailure) {
        if (sessionStore.hasValidSession()) {
            bus.post(
                GeolocationFailedEvent(
                    LocationError.SESSION_NONE.code,
                    genericErrorJSON(),
                    e.flowIdentifier
                )
            )
        }
    }

    /**
     * Forwarded without a session check; the session gate lives only in the reporter handler
     * below.
     */
    @Subscribe
    fun on(e: LocationServicesOffError) {
        // The services-off and permission errors pass through an IGTReporter event, which is also
        // posted directly by the VelveTec handler. Only the reporter handler checks the session.
        bus.post(LocationServicesOffErrorIGTReporter(e.flowIdentifier))
    }

    @Subscribe
    fun on(e: LocationServicesOffErrorIGTReporter) {
        // Services-off uses fixed wording with retry true and never counts toward the threshold.
        if (sessionStore.hasValidSession()) {
            bus.post(
                GeolocationFailedEvent(
                    LocationError.SERVICES_OFF.code,
                    GeolocationFailedErrorMessage(
                        "Enable Location Services",
                        "Location Services disabled",
                        retry = true
                    ),
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: FailedToGenerateGeoPacket) {
        // As with the other failure handlers, nothing happens without a valid session.
        if (sessionStore.hasValidSession()) {
            // Logged with the event name only, no parameter map.
            callbackStore.callback?.logEvent(
                "FailedToGenerateGeoPacket",
            )
            // The threshold check comes before any retry, and a reached threshold is reported as
            // PROCESS_PACKET_FAIL.
            if (thresholdPolicy.hasReachedThreshold()) {
                bus.post(
                    GeolocationThresholdReached(
                        LocationError.PROCESS_PACKET_FAIL.code.toString(),
                        e.flowIdentifier
                    )
                )
            } else {
                // Below the threshold a new geolocation is requested with stored credentials: the
                // V2 path uses the solution secret from getSolutionParametersAndSetPrimary, and
                // the legacy path uses the legacy license.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                    // The region is passed as both the first and the fifth argument of
                    // RequestGeolocation; user and session ids come from the current session.
                    regionStore.region?.let { region: String ->
                        val parameters = solutionParametersStore.getSolutionParametersAndSetPrimary(
                            region,
                            productStore.product.code
                        )
                        if (parameters != null) {
                            bus.post(
                                RequestGeolocation(
                                    region,
                                    parameters.solutionSecret,
                                    sessionStore.getSession().userId,
                                    sessionStore.getSession().sessionId,
                                    region,
                                    productStore.product,
                                    e.flowIdentifier,
                                    featureFlagManager
                                )
                            )
                        } else {
                            // Without stored parameters, or without a region, the same event is
                            // posted again, so it returns to this handler and goes through the
                            // session and threshold checks once more.
                            bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                        }
                    } ?: bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                } else {
                    // The legacy path looks up the license by region and product object rather
                    // than by product code.
                    regionStore.region?.let { region: String ->
                        val license = solutionParametersStore.legacyLicenseStore.getLicense(
                            region,
                            productStore.product
                        )
                        if (license != null) {
                            bus.post(
                                RequestGeolocation(
                                    region,
                                    license,
                                    sessionStore.getSession().userId,
                                    sessionStore.getSession().sessionId,
                                    region,
                                    productStore.product,
                                    e.flowIdentifier,
                                    featureFlagManager
                                )
                            )
                        } else {
                            // A missing legacy license reposts the event just as a missing V2
                            // parameter set does.
                            bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                        }
                    } ?: bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Subscribe
    fun on(e: FailedToSubmitGeoPacket) {
        if (sessionStore.hasValidSession()) {
            // retriableFailure only chooses which code is reported; the threshold check below
            // applies to both codes.
            val errorCode: LocationError = if (e.retriableFailure) {
                LocationError.SUBMIT_PACKET_FAIL_RETRIABLE
            } else {
                LocationError.SUBMIT_PACKET_FAIL
            }
            if (thresholdPolicy.hasReachedThreshold()) {
                bus.post(
                    GeolocationThresholdReached(
                        errorCode.code.toString(),
                        e.flowIdentifier
                    )
                )
            } else {
                // Uses errorRule if present, else the reason's name, lowercased with Locale.ROOT
                // so the result does not depend on device locale, and with spaces turned into
                // underscores. For example, "Outside Area" becomes "outside_area".
                val tagErrorRule: String =
                    ((e.errorRule
                        ?: e.reason.name) as String).lowercase(Locale.ROOT)
                        .replace(" ", "_")
                // The tag goes into the rule field, while the message stays the generic one and
                // retry defaults to true.
                bus.post(
                    GeolocationFailedEvent(
                        errorCode.code,
                        genericErrorJSON(errorRule = tagErrorRule),
                        e.flowIdentifier
                    )
                )
            }
        }
    }

    @Subscribe
    fun on(e: FailedToProcessGeoPacket) {
        if (sessionStore.hasValidSession()) {
            // Logged before the threshold check, so each processing failure with a valid session
            // is logged, including the one that hits the threshold.
            callbackStore.callback?.logEvent(
                "FailedToProcessGeoPacket",
                mapOf("message" to "Generated a null geopacket")
            )
            // Uses the same PROCESS_PACKET_FAIL code as the generate-packet threshold, so both
            // paths report identically once the limit is hit.
            if (thresholdPolicy.hasReachedThreshold()) {
                bus.post(
                    GeolocationThresholdReached(
                        LocationError.PROCESS_PACKET_FAIL.code.toString(),
                        e.flowIdentifier
                    )
                )
            } else {
                bus.post(
                    GeolocationFailedEvent(
                        LocationError.PROCESS_PACKET_FAIL.code,
                        genericErrorJSON(),
                        e.flowIdentifier
                    )
                )
            }
        }
    }

    @Subscribe
    fun on(e: LocationPermissionsNotGrantedError) {
        // Forwarded without a session check, as the services-off error is.
        bus.post(LocationPermissionsNotGrantedErrorIGTReporter(e.flowIdentifier))
    }

    @Subscribe
    fun on(e: LocationPermissionsNotGrantedErrorIGTReporter) {
        // Fixed permissions wording with retry true; like services-off, it never counts toward the
        // threshold.
        if (sessionStore.hasValidSession()) {
            bus.post(
                GeolocationFailedEvent(
                    LocationError.PERMISSIONS_DENIED.code,
                    GeolocationFailedErrorMessage(
                        "Enable Location Permissions",
                        "Location permissions not granted",
                        retry = true
                    ),
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: GeolocationThresholdReached) {
        if (sessionStore.hasValidSession()) {
            // This is the only handler that forces retry to false, telling the client to stop
            // retrying; the event's rule becomes the error rule.
            bus.post(
                GeolocationFailedEvent(
                    LocationError.RETRY_THRESHOLD_HIT.code,
                    genericErrorJSON(retry = false, errorRule = e.rule),
                    e.flowIdentifier
                )
            )
        }

        // The client callback below is sent even without a valid session, unlike the failed event
        // above.
        val stickyEvent = bus.getStickyEvent(
            StickyVelveTecInProgress::class.java
        )
        // A null rule is passed as an empty string, because ThresholdLimit is built with a String.
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            stickyEvent?.region,
            stickyEvent?.product,
            GeolocationError.ThresholdLimit(e.rule ?: ""),
            e.flowIdentifier
        )
    }

    @Subscribe
    fun on(e: GeolocationFailedEvent) {
        // Every GeolocationFailedEvent posted on the bus is logged here, including those from the
        // handlers above. A null rule or message is logged as the text "null".
        callbackStore.callback?.logEvent(
            "GeolocationFailedEvent",
            mapOf(
                "code" to e.errorCode.toString(),
                "rule" to e.errorJSON.rule.toString(),
                "message" to e.errorJSON.message.toString(),
                "retry" to e.errorJSON.retry.toString()
            )
        )
    }

    /**
     * Builds the failure payload with a fixed title. For example, genericErrorJSON() gives
     * Constants.genericErrorMessage, a null rule and retry true, while genericErrorJSON(retry =
     * false, errorRule = "x") keeps the message default and sets only those two.
     */
    internal fun genericErrorJSON(
        message: String? = null,
        errorRule: String? = null,
        retry: Boolean? = null
    ): GeolocationFailedErrorMessage {
        // A null retry becomes true, so only an explicit false, as in the threshold handler, marks
        // a failure as not retriable.
        return GeolocationFailedErrorMessage(
            title = "We cannot verify your location",
            message = message ?: Constants.genericErrorMessage,
            rule = errorRule,
            retry = retry ?: true
        )
    }
}
