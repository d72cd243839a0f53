/*
 * Turns each web view callback into an action map with a "type" string and a "payload" map, then
 * emits it to JavaScript as an "onDispatchToReact" event addressed to the web view's id. Every
 * interface override forwards its arguments to a matching private builder, and every builder ends
 * in dispatchToReact, so a new callback needs a builder with its own type string. handleUrl is the
 * only override that returns a decision: it checks the URL against urlBlocklist and reports both
 * the URL and the verdict. Dates are sent as text produced by one shared UTC formatter.
 */
package com.cylanix.android.awwebview.reactnative

import android.annotation.SuppressLint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.android.awwebview.IAWWebViewCallback
import com.cylanix.android.awwebview.types.SessionData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

/**
 * Callback that dispatches React actions
 */
class AWWebViewCallback (
        private val regexHelper: IRegexHelper,
        private val webView: AWWebView
) : IAWWebViewCallback {

    /**
     * Set from outside the class after construction and read on every handleUrl call; a null list
     * is passed to the regex helper unchanged, so what null means depends on that helper.
     */
    internal var urlBlocklist: ArrayList<String>? = null
    /**
     * The pattern writes a literal Z rather than a zone offset, so the formatted time must be in
     * UTC for that suffix to hold; the init block sets that zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    init {
        // With GMT set, a Date at epoch millisecond 0 formats as 1970-01-01T00:00:00Z whatever the
        // device's zone; without it the device's local time would appear beside the Z.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT");
    }

    override fun balanceMayHaveChanged() {
        dispatchBalanceMayHaveChanged(webView)
    }

    override fun closeRequested(sessionData: SessionData) {
        dispatchCloseRequestAction(webView, sessionData)
    }

    override fun handleUrl(url: String): Boolean {
        // A URL is handled only when it matches none of the blocklist patterns; for a URL matching
        // one entry, shouldHandleBoolean is false and the method returns false.
        val shouldHandleBoolean = !regexHelper.doesStringMatchPatterns(url, urlBlocklist)

        // The event is sent before returning for allowed and blocked URLs alike, with handled
        // carrying the same value the caller receives.
        dispatchHandledUrl(webView, url, shouldHandleBoolean)

        return shouldHandleBoolean
    }

    override fun idScanResult(result: Boolean) {
        dispatchIdScanResult(webView, result)
    }

    override fun internalNavigation(page: String) {
        dispatchInternalNavigation(webView, page)
    }

    override fun loadError(code: Int, message: String?) {
        dispatchLoadError(webView, code, message)
    }

    override fun logEvent(eventName: String, data: JSONObject?, vendorTag: String?) {
        dispatchLogEvent(webView, eventName, data, vendorTag)
    }

    override fun loginFlowCompleted() {
        dispatchLoginFlowCompleted(webView)
    }

    override fun sessionChanged(
            id: String?,
            sessionId: String?,
            loginToken: String?,
            dateCreated: Date?
    ) {
        dispatchSessionChanged(webView, id, sessionId, loginToken, dateCreated)
    }

    override fun setUserData(userId: String, username: String, firstName: String?, lastName: String?, email: String?, balance: Double?, hasDeposited: Boolean?) {
        dispatchSetUserData(webView, userId, username, firstName, lastName, email, balance, hasDeposited)
    }

    override fun tmxProfilingResult(sessionId: String, result: Boolean) {
        dispatchTmxProfilingResult(webView, sessionId, result)
    }

    override fun topUpComplete(newBalance: Double) {
        dispatchTopUpComplete(webView, newBalance)
    }

    override fun userInteracted() {
        dispatchUserInteracted(webView)
    }

    private fun dispatchBalanceMayHaveChanged(webView: AWWebView) {
        val action = Arguments.createMap()
        // Actions without data still carry an empty payload map, so the JavaScript side can read
        // payload on every action type.
        action.putString("type", "aw-webview/bridge/to-react/balance-may-have-changed")
        action.putMap("payload", Arguments.createMap())
        dispatchToReact(webView, action)
    }


    private fun dispatchUserInteracted(webView: AWWebView) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/user-interacted-action")
        action.putMap("payload", Arguments.createMap())
        dispatchToReact(webView, action)
    }

    private fun dispatchTopUpComplete(webView: AWWebView, newBalance: Double) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/top-up-complete-action")
        val payload = Arguments.createMap()
        payload.putDouble("newBalance", newBalance)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchTmxProfilingResult(
            webView: AWWebView,
            sessionId: String,
            result: Boolean
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/tmx-profiling-result")
        val payload = Arguments.createMap()
        payload.putString("sessionId", sessionId)
        payload.putBoolean("result", result)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchIdScanResult(webView: AWWebView, result: Boolean) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/id-scan-result")
        val payload = Arguments.createMap()
        payload.putBoolean("result", result)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchSetUserData(
        webView: AWWebView,
        userId: String,
        username: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        balance: Double?,
        hasDeposited: Boolean?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/set-user-data")
        val payload = Arguments.createMap()
        payload.putString("userId", userId)
        payload.putString("username", username)
        payload.putString("firstName", firstName)
        payload.putString("lastName", lastName)
        payload.putString("email", email)
        // A missing balance or deposit flag is sent as 0.0 or false, so JavaScript cannot tell it
        // from a real zero or false. A null name or email is stored as null.
        payload.putDouble("balance", balance ?: 0.0)
        payload.putBoolean("hasDeposited", hasDeposited ?: false)
        action.putMap("payload", payload)

        dispatchToReact(webView, action)
    }

    private fun dispatchLoginFlowCompleted(webView: AWWebView) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/login-flow-completed")
        action.putMap("payload", Arguments.createMap())
        dispatchToReact(webView, action)
    }

    private fun dispatchHandledUrl(
        webView: AWWebView,
        url: String,
        handled: Boolean
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/handled-url")
        val payload = Arguments.createMap()
        payload.putString("url", url)
        payload.putBoolean("handled", handled)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchInternalNavigation(webView: AWWebView, page: String) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/internal-navigation")
        val payload = Arguments.createMap()
        payload.putString("page", page)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchLoadError(
        webView: AWWebView,
        errorCode: Int,
        message: String?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/load-error-action")
        val payload = Arguments.createMap()
        // The numeric code is passed through unchanged, and a null message is stored as null.
        payload.putInt("code", errorCode)
        payload.putString("message", message)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchLogEvent(
        webView: AWWebView,
        eventName: String,
        data: Any?,
        vendorTag: String?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/log-event")
        val payload = Arguments.createMap()
        payload.putString("eventName", eventName)
        // The JSON object is sent as its serialized text, not as a nested map, so the receiver
        // must parse it; null data stays null.
        payload.putString("data", data?.toString())
        payload.putString("vendorTag", vendorTag)
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    /**
     * Sends the same four fields as the session-changed action but under its own type, read from
     * the SessionData object rather than from separate arguments.
     */
    private fun dispatchCloseRequestAction(webView: AWWebView, sessionData: SessionData) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/close-request-action")
        val payload = Arguments.createMap()
        payload.putString("id", sessionData.id)
        payload.putString("loginToken", sessionData.loginToken)
        payload.putString("sessionId", sessionData.sessionId)
        // A null creation date is sent as null rather than formatted.
        payload.putString("dateCreated", sessionData.dateCreated?.let { dateFormat.format(it) })
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    private fun dispatchSessionChanged(
        webView: AWWebView,
        id: String?,
        sessionId: String?,
        loginToken: String?,
        dateCreated: Date?
    ) {
        val action = Arguments.createMap()
        action.putString("type", "aw-webview/bridge/to-react/session-changed-action")
        val payload = Arguments.createMap()
        payload.putString("id", id)
        payload.putString("sessionId", sessionId)
        payload.putString("loginToken", loginToken)
        payload.putString("dateCreated", dateCreated?.let { dateFormat.format(it) })
        action.putMap("payload", payload)
        dispatchToReact(webView, action)
    }

    /**
     * Events are routed to the component by webView.id under the name onDispatchToReact; the
     * view's context must be a ReactContext, or the cast throws ClassCastException.
     */
    private fun dispatchToReact(
        webView: AWWebView,
        action: WritableMap
    ) {
        (webView.context as ReactContext).getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(
                webView.id,
                "onDispatchToReact",
                action
            )
    }
}
