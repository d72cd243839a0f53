/*
 * Serves as a JavaScript bridge for a WebView: each @JavascriptInterface method turns a call from
 * the web page into one or more events posted on the shared EventBus. Most calls also write a
 * debug log line and post a ToastAndLogEvent. Geolocation calls replace a blank reason with a
 * LocationReason default before posting. Session calls parse the user JSON with User.parse and
 * record a diagnostic AppMonitor event. performAction hands its text to PerformActionHandler.
 */
package com.cylanix.sportsbook.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Log
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.api.docs.User
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.events.Logout
import com.cylanix.sportsbook.events.ObtainedFDUserSession
import com.cylanix.sportsbook.events.ObtainedState
import com.cylanix.sportsbook.events.PromptReviewLastKnownGeolocationStatus
import com.cylanix.sportsbook.flows.LocationReason
import com.cylanix.sportsbook.webview.PerformActionHandler

/**
 * Javascript interface exposed in order to inject into Web to use as a parent to listen for events and inject for parent events to be posted to Web.
 */
class WebWrapperBridgeInterface(
    private val bus: EventBus,
    private val performActionHandler: PerformActionHandler,
    private val fdSessionStore: FDSessionStore,
) {
    private var TAG = "Web -> Wrapper bridge = Incoming protocol "

    /**
     * Posts the URL unchanged as a LoadUrl event; unlike the other calls, this one writes no log
     * and no toast.
     */
    @JavascriptInterface
    fun OpenExternalURL(url: String) {
        bus.post(LoadUrl(url))
    }

    @JavascriptInterface
    fun geolocateUser(reason: String?) {
        // Shadows the parameter, so a null, empty or whitespace-only value such as "  " becomes
        // LocationReason.DEFAULT.reason.
        val reason =
            if (reason.isNullOrBlank()) LocationReason.DEFAULT.reason
            else reason

        // The geolocation request is posted only while the session store reports a valid session,
        // but the log and toast below are emitted either way.
        if (fdSessionStore.isValidSession()) {
            bus.post(FDGeolocateUser(reason))
        }

        Log.getLogger().d(TAG, "GeoLocateUser Invoked")
        bus.post(ToastAndLogEvent("GeoLocateUser Invoked", null, true))
    }

    @JavascriptInterface
    fun geolocationInvalid(state: String, reason: String?) {
        // A blank reason falls back to LocationReason.DEFAULT_LOCATION_INVALID.reason; a non-blank
        // reason is passed through as given.
        val invalidReason =
            if (reason.isNullOrBlank()) LocationReason.DEFAULT_LOCATION_INVALID.reason
            else reason

        bus.post(InvalidateCurrentGeolocation(invalidReason, state))
        // The log and toast show the raw reason, so a null reason appears as "null" here even
        // though the posted event carries the default.
        Log.getLogger().d(TAG, "Invalid location for state => {$state} - reason => {$reason}")
        bus.post(ToastAndLogEvent("Invalid location for state => {$state} - reason => {$reason}", null, true))
    }

    @JavascriptInterface
    fun iwaUserSessionCreated(
        userId: String,
        authToken: String,
        loginToken: String,
        sessionId: String,
        userData: String
    ) {
        // The result is read through ?. below, so the user's email shows as "null" in the messages
        // when parsing yields no user.
        val user = User.parse(userData)
        AppMonitor.instance.logEvent("IWA User Session Created", mapOf("userId" to userId, "sessionId" to sessionId), HandlingHint.DIAGNOSTIC)
        bus.post(ObtainedFDUserSession(sessionId, userId, authToken, user))
        Log.getLogger().d(
            TAG,
            "iwaUserSessionCreated call received userId => {$userId} \n userEmail => {${user?.email}} \n sessionId => {$sessionId}")
        bus.post(
            ToastAndLogEvent(
                "iwaUserSessionCreated userId => {$userId} \n userEmail => {${user?.email}} \n sessionId => {$sessionId}",
                "userId => {$userId} \n userEmail => {${user?.email}} \n sessionId => {$sessionId}",
                true))
    }

    @JavascriptInterface
    fun logout() {
        bus.post(Logout)
        Log.getLogger().d(TAG, "Logout Invoked")
        bus.post(ToastAndLogEvent("Logout Invoked", null, true))
    }

    @JavascriptInterface
    fun obtainedState(state: String) {
        bus.post(ObtainedState(state))
        Log.getLogger().d(TAG, "Obtained state => {$state}")
        bus.post(ToastAndLogEvent("Obtained state => {$state}", null, true))
    }

    @JavascriptInterface
    fun obtainedUserSession(userId: String, authToken: String, sessionId: String, userData: String?) {
        val user = User.parse(userData)
        // Unlike iwaUserSessionCreated, this call posts no session event and no toast; it only
        // records the diagnostic and asks for the last known geolocation status to be reviewed.
        AppMonitor.instance.logEvent("IGT Obtained User Session", mapOf("userId" to userId, "sessionId" to sessionId), HandlingHint.DIAGNOSTIC)
        bus.post(PromptReviewLastKnownGeolocationStatus)
        Log.getLogger().d(TAG, "obtainedUserSession call received userId => {$userId} \n userEmail => {${user?.email}} \n sessionId => {$sessionId}")
    }

    /**
     * Process perform action
     */
    @JavascriptInterface
    fun performAction(action: String) {
        // The action is handled before it is logged, so an exception from parseAndHandle skips the
        // log and the toast.
        performActionHandler.parseAndHandle(action)
        Log.getLogger().d(TAG, "Perform action => {$action}")
        bus.post(ToastAndLogEvent("Perform action => {$action}", null, true))
    }
}
