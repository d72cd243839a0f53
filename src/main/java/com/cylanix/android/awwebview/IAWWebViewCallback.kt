/*
 * Host-facing events from the web view: load errors, user and session data, close requests with
 * session tokens, navigation and URL handling, balance changes, profiling and ID-scan results, and
 * analytics events. Two members have default bodies, so implementers may skip them.
 */
package com.cylanix.android.awwebview

import androidx.appcompat.app.ActionBar
import com.cylanix.android.awwebview.types.SessionData
import java.lang.ref.WeakReference
import java.util.Date
import org.json.JSONObject

interface IAWWebViewCallback {
    fun loadError(code: Int, message: String?)

    fun setUserData(
        userId: String,
        username: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        balance: Double?,
        hasDeposited: Boolean?
    )

    fun userInteracted()

    fun loginFlowCompleted()

    /**
     * Receives the session cookie values read at close time; any of the token fields may be null.
     */
    fun closeRequested(sessionData: SessionData)

    fun handleUrl(url: String): Boolean

    fun sessionChanged(
        id: String?,
        sessionId: String?,
        loginToken: String?,
        dateCreated: Date?
    )

    /**
     * Has an empty default, so overriding it is optional.
     */
    fun webViewActionbar(actionBar: WeakReference<ActionBar>) = Unit

    fun internalNavigation(page: String)

    fun tmxProfilingResult(sessionId: String, result: Boolean)

    fun balanceMayHaveChanged()

    fun idScanResult(result: Boolean)

    fun topUpComplete(newBalance: Double)

    fun logEvent(eventName: String, data: JSONObject?, vendorTag: String?)

    /**
     * Returns false by default for implementers that do not override it.
     */
    fun onNavigationIconClick(): Boolean = false
}
