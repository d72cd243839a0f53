/*
 * Turns geolocation failure events from the bus into user-facing error messages, license requests
 * or threshold events, and posts them back on the same bus. Construction registers the instance
 * for its @Subscribe handlers and wires an Rx pipeline that pairs client-auth failures with the
 * latest deprecation-dialog instruction. Handlers that build failure messages first check that
 * sessionStore reports a valid session. Several failure paths ask thresholdPolicy first; once its
 * threshold is reached they post FDGeolocationThresholdReached, and the handler here for that
 * event turns it into a non-retryable RETRY_THRESHOLD_HIT failure. The threshold counter is reset
 * on an eligible JWT, on logout and on a changed session.
 */
package com.cylanix.sportsbook.flows

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Log
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.api.docs.GeoLocationFailedErrorMessage
import com.cylanix.sportsbook.api.docs.PerformActionDoc
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.deeplinks.InternalDeeplinks
import com.cylanix.sportsbook.events.ClientAuthGeoFailure
import com.cylanix.sportsbook.events.FDEligibleJWTReceived
import com.cylanix.sportsbook.events.FDGeolocationAvailable
import com.cylanix.sportsbook.events.FDGeolocationFailedEvent
import com.cylanix.sportsbook.events.FDIneligibleJWTReceived
import com.cylanix.sportsbook.events.FDRequestLicense
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.VelveTecErrorCodes
import com.cylanix.sportsbook.events.VelveTecFailure
import com.cylanix.sportsbook.events.LicenseRequestReason
import com.cylanix.sportsbook.events.LocationServicesOffError
import com.cylanix.sportsbook.events.LocationServicesOffErrorIGTReporter
import com.cylanix.sportsbook.events.Logout
import com.cylanix.sportsbook.events.NoSessionGeoFailure
import com.cylanix.sportsbook.events.UserAuthGeoFailure
import com.cylanix.sportsbook.flows.threshold.GeoLocationThresholdPolicy
import com.cylanix.sportsbook.velvetec.FailedToGenerateGeoPacket
import com.cylanix.sportsbook.events.LocationPermissionsNotGrantedError
import com.cylanix.sportsbook.permissions.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.sportsbook.updates.PromptDeprecatedDialog

import io.reactivex.RxSourceSubject
import io.reactivex.rxkotlin.Observables

/**
 * This is a specialised use case for deciding what should be presented to the user when a geolocation failure occurs.
 * It picks the matching error and posts it on the bus.
 */
class FDGeoLocationFailureUseCase(
    private val bus: FutureEventBus,
    private val stateStore: IStateStore,
    private val productStore: ProductStore,
    private val sessionStore: FDSessionStore,
    private val thresholdPolicy: GeoLocationThresholdPolicy
) {
    /**
     * Log tag, used only by the debug lines for the two in-progress VelveTec codes.
     */
    private val TAG = "GeoLocationFailureUseCase"

    /**
     * Rx stream of ClientAuthGeoFailure events taken from the bus; it is consumed only by the
     * combineLatest in onClientAuthFailure.
     */
    private val clientAuthError = RxSourceSubject(bus, ClientAuthGeoFailure::class.java).subject()

    /**
     * Stream of PromptDeprecatedDialog instructions; its updatePossible flag decides which
     * deprecation message is built.
     */
    private val deprecationDialogInstruction = RxSourceSubject(bus, PromptDeprecatedDialog::class.java).subject()

    init {
        bus.register(this)
        onClientAuthFailure()
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept, and
     * nothing in this class disposes the pipeline.
     */
    @SuppressLint("CheckResult")
    private fun onClientAuthFailure() {
        // combineLatest emits only after both a client-auth failure and a deprecation instruction
        // have arrived, then again whenever either emits, pairing with the latest value of the
        // other; only updatePossible survives. Example: a second ClientAuthGeoFailure after one
        // instruction with updatePossible=true builds the Update Required message again.
        Observables
            .combineLatest(
                clientAuthError,
                deprecationDialogInstruction
            ) { _, update ->
                update.updatePossible
            }.filter {
                // Evaluated per emission, so a pairing that arrives without a valid session is
                // dropped, not held until a session exists.
                sessionStore.isValidSession()
            }.map { hasUpdateOption ->
                if (hasUpdateOption) {
                    // updatePossible true: the Update button runs a deeplink to
                    // update-application.
                    val updateLink = InternalDeeplinks.withScheme("update-application")
                    GeoLocationFailedErrorMessage(
                        "Update Required",
                        "This version of the app is no longer supported. Please download the latest update.",
                        null, true, "Update",
                        "Wrapper.performAction();",
                        PerformActionDoc("deeplink", mapOf("link" to updateLink))
                    )
                } else {
                    // updatePossible false: the OK button's deeplink is agree-deprecation, and no
                    // update is offered.
                    val updateLink = InternalDeeplinks.withScheme("agree-deprecation")
                    GeoLocationFailedErrorMessage(
                        "Client Outdated",
                        "This version of the app and your phone operating system are no longer supported.",
                        null, true, "OK",
                        "Wrapper.performAction();",
                        PerformActionDoc("deeplink", mapOf("link" to updateLink))
                    )
                }
            }.map {
                // Both branches report the same CLIENT_DEPRECATED code; only the message differs.
                FDGeolocationFailedEvent(LocationError.CLIENT_DEPRECATED.code, it)
            }.subscribe {
                // Posted on the same bus this instance is registered with, so it reaches the
                // FDGeolocationFailedEvent logging handler below like the other failures.
                bus.post(it)
            }
    }


    /**
     * Builds the standard Try Again message: a null errorMessage falls back to genericErrorMessage
     * and a null retry becomes true, so callers pass retry=false only to forbid retrying. Example:
     * genericErrorJSON(reason = "x") gives the fallback text, reason x and retry true.
     */
    @VisibleForTesting
    fun genericErrorJSON(
        errorMessage: String? = null,
        reason: String? = null,
        retry: Boolean? = null
    ): GeoLocationFailedErrorMessage {
        return GeoLocationFailedErrorMessage(
            "We cannot verify your location",
            errorMessage ?: genericErrorMessage,
            reason,
            retry ?: true,
            "Try Again",
            "Wrapper.geolocateUser('Wager');"
        )
    }

    /**
     * No session check here; the reporter handler applies it.
     */
    @Subscribe
    fun on(e: LocationPermissionsNotGrantedError) {
        // The raw error is re-posted as the reporter event so this path and the VelveTec
        // PERMISSIONS_NOT_GRANTED path share one handler and message.
        bus.post(LocationPermissionsNotGrantedErrorIGTReporter)
    }

    /**
     * The only producer of PERMISSIONS_DENIED in this class, reached both from the raw permission
     * error and from the VelveTec PERMISSIONS_NOT_GRANTED code.
     */
    @Subscribe
    fun on(e: LocationPermissionsNotGrantedErrorIGTReporter) {
        if (sessionStore.isValidSession()) {
            // The HTML message's button deeplinks to app-settings, and retry stays true.
            val appSettingsLink = InternalDeeplinks.withScheme("app-settings")
            val error = GeoLocationFailedErrorMessage(
                "Enable Location Permissions",
                "<center>Please make sure you have enabled Location Permissions for this application so we can accurately verify your location.</center>\n" +
                    "                    <br/>\n                    <br/>To enable Location Permissions:\n                    <br/>1. Go to Settings > Apps\n" +
                    "                    <br/>2. Find the “Larkspur Wagers” app\n" +
                    "                    <br/>3. Select the “Permissions” option\n" +
                    "                    <br/>4. Allow “Location Permissions“ by toggling on",
                null,
                true, "Go to Settings", "Wrapper.performAction();",
                PerformActionDoc("deeplink", mapOf("link" to appSettingsLink))
            )
            bus.post(FDGeolocationFailedEvent(LocationError.PERMISSIONS_DENIED.code, error))
        }
    }

    /**
     * No session check here either; the reporter handler applies it.
     */
    @Subscribe
    fun on(e: LocationServicesOffError) {
        // Re-posted as the reporter event so this path and VelveTec REQUEST_CANCELED produce the
        // same message.
        bus.post(LocationServicesOffErrorIGTReporter)
    }

    @Subscribe
    fun on(e: LocationServicesOffErrorIGTReporter) {
        // Only with a valid session: posts SERVICES_OFF with an HTML message whose button
        // deeplinks to location-settings.
        if (sessionStore.isValidSession()) {
            val locationSettingsLink = InternalDeeplinks.withScheme("location-settings")
            val error = GeoLocationFailedErrorMessage(
                "Enable Location Services",
                "<center>Please make sure you have enabled Location Services for this application so we can accurately verify your location.</center>\n" +
                    "                    <br/>\n                    <br/>To enable Location Services:\n                    <br/>1. Go to Settings > Privacy > Location Services\n" +
                    "                    <br/>2. Toggle “Access to my Location” ON",
                null,
                true, "Go to Settings", "Wrapper.performAction();",
                PerformActionDoc("deeplink", mapOf("link" to locationSettingsLink))
            )
            bus.post(FDGeolocationFailedEvent(LocationError.SERVICES_OFF.code, error))
        }
    }

    /**
     * Two flags pick one of four codes: refreshRequest chooses REFRESH over GET, and
     * retriableFailure chooses the _RETRIABLE variant. Example: refreshRequest=true with
     * retriableFailure=false gives REFRESH_LICENSE_FAIL. The threshold is not consulted, and the
     * message is always the generic one with retry true.
     */
    @Subscribe
    fun on(e: FDLicenseFetchFailed) {
        if (sessionStore.isValidSession()) {
            val error = if (e.data.refreshRequest) {
                if (e.retriableFailure)
                    LocationError.REFRESH_LICENSE_FAIL_RETRIABLE
                else
                    LocationError.REFRESH_LICENSE_FAIL
            } else {
                if (e.retriableFailure)
                    LocationError.GET_LICENSE_FAIL_RETRIABLE
                else
                    LocationError.GET_LICENSE_FAIL
            }
            bus.post(FDGeolocationFailedEvent(error.code, genericErrorJSON()))
        }
    }

    /**
     * User-auth failures map straight to USER_UNAUTHORISED with the generic message; the threshold
     * is not consulted.
     */
    @Subscribe
    fun on(e: UserAuthGeoFailure) {
        if (sessionStore.isValidSession()) bus.post(
            FDGeolocationFailedEvent(LocationError.USER_UNAUTHORISED.code, genericErrorJSON())
        )
    }

    /**
     * Same as above, with the SESSION_NONE code.
     */
    @Subscribe
    fun on(e: NoSessionGeoFailure) {
        if (sessionStore.isValidSession()) bus.post(
            FDGeolocationFailedEvent(LocationError.SESSION_NONE.code, genericErrorJSON())
        )
    }

    /**
     * A debug toast is posted first, then the threshold decides between escalating and showing the
     * retryable generic error.
     */
    @Subscribe
    fun on(e: FDFailedToProcessGeoPacket) {
        if (sessionStore.isValidSession()) {

            bus.post(ToastAndLogEvent("Generated a null geopacket"))

            // Both branches report PROCESS_PACKET_FAIL; at the threshold the code travels as a
            // string rule, which the threshold handler turns into a retry=false message.
            if (thresholdPolicy.hasReachedThreshold()) {
                // Failed more than x times
                bus.post(
                    FDGeolocationThresholdReached(
                        LocationError.PROCESS_PACKET_FAIL.code.toString()
                    )
                )
            } else {
                bus.post(
                    FDGeolocationFailedEvent(
                        LocationError.PROCESS_PACKET_FAIL.code, genericErrorJSON()
                    )
                )
            }
        }
    }

    /**
     * Same flow as FDFailedToProcessGeoPacket apart from the toast text, so both causes produce
     * PROCESS_PACKET_FAIL and cannot be told apart by code.
     */
    @Subscribe
    fun on(e: FailedToGenerateGeoPacket) {
        if (sessionStore.isValidSession()) {

            bus.post(ToastAndLogEvent("Failed to generate geopacket"))

            if (thresholdPolicy.hasReachedThreshold()) {
                // Failed more than x times
                bus.post(
                    FDGeolocationThresholdReached(
                        LocationError.PROCESS_PACKET_FAIL.code.toString()
                    )
                )
            } else {
                bus.post(
                    FDGeolocationFailedEvent(
                        LocationError.PROCESS_PACKET_FAIL.code,
                        genericErrorJSON()
                    )
                )
            }
        }
    }


    @SuppressLint("DefaultLocale")
    @Subscribe
    fun on(e: FDFailedToSubmitGeoPacket) {
        if (sessionStore.isValidSession()) {

            // retriableFailure picks one of two submit codes, and the same code becomes the rule
            // string when the threshold is hit.
            val error = if (e.retriableFailure) {
                LocationError.SUBMIT_PACKET_FAIL_RETRIABLE
            } else {
                LocationError.SUBMIT_PACKET_FAIL
            }

            if (thresholdPolicy.hasReachedThreshold()) {
                // Failed more than x times
                bus.post(FDGeolocationThresholdReached(error.code.toString()))
            } else {
                // The reason is errorRule, or else the reason enum's name, lowercased with spaces
                // turned into underscores. Example: errorRule "Some Rule" gives "some_rule".
                bus.post(
                    FDGeolocationFailedEvent(
                        error.code,
                        genericErrorJSON(
                            reason = (e.errorRule ?: e.reason.name)
                                .lowercase()
                                .replace(" ", "_")
                        )
                    )
                )
            }
        }
    }

    /**
     * Default HTML body used by genericErrorJSON when no message is supplied.
     */
    private val genericErrorMessage = "<center>Unfortunately you will be unable to wager until Larkspur can verify your location.\n" +
        "                <br/>\n" +
        "                Please ensure WiFi, GPS and/or cellular data is enabled on your device. Please also disconnect from any VPNs, public hotspots, or company WiFi.</center>"

    @Subscribe
    fun on(e: VelveTecFailure) {

        // With a valid session every failure is first logged to AppMonitor and toasted, then
        // handled by its nested code; e.error and its code may each be null, which the safe calls
        // carry into the text.
        if (sessionStore.isValidSession()) {
            AppMonitor.instance.logEvent(
                "VelveTec Error",
                mapOf(
                    "message" to "Error code=" + e.error?.code?.code +
                        " message=" + e.error?.message + " other_message=" + e.message
                ),
                HandlingHint.DIAGNOSTIC
            )
            bus.post(
                ToastAndLogEvent(
                    "Received VelveTec failure " +
                        "code=${e.error?.code}" +
                        " message=${e.error?.message}" +
                        " other_message=${e.message}"
                )
            )
            // Dispatch on the integer inside e.error.code; a missing error or code reaches the
            // else branch as null.
            when (e.error?.code?.code) {
                // The log text prefers e.message, then the VelveTec message, then a fixed string.
                VelveTecErrorCodes.IS_UPDATING_LOCATION.code -> {
                    // Logged only; no error is shown to the user
                    Log.getLogger().d(
                        TAG,
                        e.message ?: e.error?.message ?: "VelveTec failed with IS_UPDATING_LOCATION"
                    )
                }
                VelveTecErrorCodes.GEOLOCATION_IN_PROGRESS.code -> {
                    // Logged only; no error is shown to the user
                    Log.getLogger().d(
                        TAG,
                        e.message ?: e.error?.message ?: "VelveTec failed with GEOLOCATION_IN_PROGRESS"
                    )
                }

                // Expired, badly formatted and unauthorized licenses share one pattern: below the
                // threshold a fresh license is requested with the matching reason plus the current
                // state and product; at the threshold the VelveTec code becomes the rule.
                VelveTecErrorCodes.LICENSE_EXPIRED.code -> {
                    if (thresholdPolicy.hasReachedThreshold()) {
                        //Failed more than x times
                        bus.post(
                            FDGeolocationThresholdReached(
                                VelveTecErrorCodes.LICENSE_EXPIRED.code.toString()
                            )
                        )
                    } else {
                        // No error message is posted on this branch, only the license request.
                        bus.post(
                            FDRequestLicense(
                                LicenseRequestReason.GC_LICENSE_EXPIRY,
                                stateStore.getState(),
                                productStore.getProduct()
                            )
                        )
                    }
                }
                VelveTecErrorCodes.INVALID_LICENSE_FORMAT.code -> {
                    if (thresholdPolicy.hasReachedThreshold()) {
                        // Failed more than x times
                        bus.post(
                            FDGeolocationThresholdReached(
                                VelveTecErrorCodes.INVALID_LICENSE_FORMAT.code.toString()
                            )
                        )
                    } else {
                        bus.post(
                            FDRequestLicense(
                                LicenseRequestReason.GC_LICENSE_INVALID,
                                stateStore.getState(),
                                productStore.getProduct()
                            )
                        )
                    }
                }
                VelveTecErrorCodes.CLIENT_LICENSE_UNAUTHORIZED.code -> {
                    if (thresholdPolicy.hasReachedThreshold()) {
                        // Failed more than x times
                        bus.post(
                            FDGeolocationThresholdReached(
                                VelveTecErrorCodes.CLIENT_LICENSE_UNAUTHORIZED.code.toString()
                            )
                        )
                    } else {
                        bus.post(
                            FDRequestLicense(
                                LicenseRequestReason.GC_LICENSE_UNAUTH,
                                stateStore.getState(),
                                productStore.getProduct()
                            )
                        )
                    }
                }
                // Goes straight to the reporter event, whose handler shows the location-services
                // message.
                VelveTecErrorCodes.REQUEST_CANCELED.code -> {
                    bus.post(LocationServicesOffErrorIGTReporter)
                }

                // Goes to the permissions reporter event, whose handler shows the permissions
                // message.
                VelveTecErrorCodes.PERMISSIONS_NOT_GRANTED.code -> {
                    bus.post(LocationPermissionsNotGrantedErrorIGTReporter)
                }

                else -> {

                    // A missing code is treated as LocationError.UNKNOWN and, unlike other
                    // unlisted codes, counts against the threshold.
                    if (e.error?.code?.code == null) {
                        if (thresholdPolicy.hasReachedThreshold()) {
                            //Failed more than x times
                            bus.post(FDGeolocationThresholdReached(LocationError.UNKNOWN.code.toString()))
                        } else {
                            bus.post(
                                FDGeolocationFailedEvent(
                                    LocationError.UNKNOWN.code,
                                    genericErrorJSON()
                                )
                            )
                        }

                    } else {
                        // e.error and its code are non-null here because the nested code was
                        // non-null; the event message wins over the VelveTec message, and if both
                        // are null genericErrorJSON falls back to genericErrorMessage.
                        val error = e.message ?: e.error!!.message

                        // Unlisted VelveTec codes are passed through as the failure code, with
                        // VelveTec's own retry flag, and never hit the threshold.
                        bus.post(
                            FDGeolocationFailedEvent(
                                e.error!!.code!!.code,
                                genericErrorJSON(error, retry = e.error!!.isNeedRetry)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Every threshold branch in this class ends here: the rule becomes the reason and retry is
     * forced false. The session check means an escalation arriving without a valid session shows
     * nothing.
     */
    @Subscribe
    fun on(e: FDGeolocationThresholdReached) {
        if (sessionStore.isValidSession()) bus.post(
            FDGeolocationFailedEvent(
                LocationError.RETRY_THRESHOLD_HIT.code,
                genericErrorJSON(reason = e.rule, retry = false)
            )
        )
    }

    /**
     * Escalates only when hasOnlyRetriableErrors() is true and the threshold is reached, with
     * errorReasons as the rule; otherwise the JWT and state are published as available even though
     * ineligible. state must be non-null or the !! throws.
     */
    @Subscribe
    fun on(e: FDIneligibleJWTReceived) {
        val geolocation = e.geolocationDoc

        if (geolocation.hasOnlyRetriableErrors() && thresholdPolicy.hasReachedThreshold()) {
            bus.post(FDGeolocationThresholdReached(geolocation.errorReasons))
        } else {
            bus.post(FDGeolocationAvailable(geolocation.jwt(), geolocation.state!!))
        }
    }

    /**
     * Success resets the counter before publishing, so later failures start a fresh count; state
     * must be non-null here too.
     */
    @Subscribe
    fun on(e: FDEligibleJWTReceived) {
        val geolocation = e.geolocationDoc
        bus.post(ToastAndLogEvent("Threshold counter reset"))
        thresholdPolicy.reset()
        bus.post(FDGeolocationAvailable(geolocation.jwt(), geolocation.state!!))
    }

    /**
     * Logging out clears the count, so failures from the previous user do not carry over.
     */
    @Subscribe
    fun on(e: Logout) {
        bus.post(ToastAndLogEvent("Threshold counter reset"))
        thresholdPolicy.reset()
    }

    /**
     * Only a changed session resets the counter; announcing the same session again keeps the
     * count.
     */
    @Subscribe
    fun on(e: FDSessionAvailable) {
        if (e.hasChanged) {
            bus.post(ToastAndLogEvent("Threshold counter reset"))
            thresholdPolicy.reset()
        }
    }

    /**
     * Diagnostic log of code, rule and retry for each failure event this instance receives;
     * nothing is posted.
     */
    @Subscribe
    fun on(e: FDGeolocationFailedEvent) {
        AppMonitor.instance.logEvent(
            "Geolocation Failure",
            mapOf(
                "message" to "Error code=" + e.errorCode +
                    " rule=" + e.errorJSON.rule + " retry=" + e.errorJSON.retry
            ),
            HandlingHint.DIAGNOSTIC
        )
    }
}
