/*
 * Handlers that take raw JSON strings. The @Throws annotations declare the checked exceptions for
 * Java callers when the JSON or text parsing fails.
 */
package com.cylanix.android.awwebview

import java.text.ParseException
import org.json.JSONException

internal interface IIWAUseCase {

    @Throws(ParseException::class, JSONException::class)
    fun sessionChanged(sessionJson: String)

    @Throws(JSONException::class)
    fun setUserData(userDataJson: String)

    fun internalNavigation(page: String)

    @Throws(JSONException::class)
    fun logEvent(eventName: String, dataJson: String?, vendorTag: String?)
}
