/*
 * Parses JSON strings from the web page into typed values and forwards them to the callback of the
 * IAWWebView held by a weak reference. Parsing happens before the web view is looked up, so
 * malformed JSON throws a JSONException even when the web view is gone. Once parsing succeeds, a
 * collected web view or a missing callback turns the call into a no-op.
 */
package com.cylanix.android.awwebview

import android.annotation.SuppressLint
import com.cylanix.android.awwebview.tools.getStringOrNull
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

class IWAUseCase(private val webView: WeakReference<IAWWebView>) : IIWAUseCase {

    /**
     * The trailing Z is a quoted literal, not a zone field, so input must end in Z and the GMT
     * zone set below makes the parsed time UTC.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun internalNavigation(page: String) {
        webView.get()?.callback?.internalNavigation(page)
    }

    override fun logEvent(eventName: String, dataJson: String?, vendorTag: String?) {
        val dataObject = if (dataJson != null) JSONObject(dataJson) else null
        webView.get()?.callback?.logEvent(eventName, dataObject, vendorTag)
    }

    override fun sessionChanged(sessionJson: String) {
        val sessionObject = JSONObject(sessionJson)
        val userId: String? = sessionObject.getStringOrNull("id")
        val sessionId: String? = sessionObject.getStringOrNull("session_id")
        val loginToken: String? = sessionObject.getStringOrNull("login_token")
        val dateCreatedString: String? = sessionObject.getStringOrNull("date_created")
        // A null date string gives a null Date, while text not matching the pattern makes parse
        // throw ParseException.
        val dateCreated: Date? = dateCreatedString?.let { dateFormat.parse(it) }
        webView.get()?.callback?.sessionChanged(userId, sessionId, loginToken, dateCreated)
    }

    override fun setUserData(userDataJson: String) {
        val userDataObject = JSONObject(userDataJson)
        // getString throws when userId or username is absent, so these two are required and the
        // rest may be missing.
        val userId: String = userDataObject.getString("userId")
        val username: String = userDataObject.getString("username")
        val firstName: String? = userDataObject.getStringOrNull("first_name")
        val lastName: String? = userDataObject.getStringOrNull("last_name")
        val email: String? = userDataObject.getStringOrNull("email")
        // Only JSON numbers become a BigDecimal; a quoted "10" gives null. Going through toString
        // keeps a Double 0.1 as 0.1 instead of its binary expansion.
        val balance: BigDecimal? = (userDataObject.opt("balance") as? Number)?.let { BigDecimal(it.toString()) }
        // Only a JSON boolean passes the cast, so a string "true" gives null.
        val hasDeposited: Boolean? = userDataObject.opt("hasDeposited") as? Boolean
        webView.get()?.callback?.setUserData(
            userId,
            username,
            firstName,
            lastName,
            email,
            balance?.toDouble(),
            hasDeposited
        )
    }
}
