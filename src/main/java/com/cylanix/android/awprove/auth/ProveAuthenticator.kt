/*
 * Defines the public contract of the authentication module. init stores the Context and headers,
 * prefill looks up data by SSN and phone number, and authenticate runs the mobile auth flow.
 * prefill and authenticate each report through one of two callbacks.
 */
package com.cylanix.android.awprove.auth

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URISyntaxException

interface ProveAuthenticator {
    fun init(context: WeakReference<Context>, authHeaders: Map<String, String>?)

    @Throws(URISyntaxException::class, JSONException::class)
    fun prefill(
        ssn: String,
        phoneNumber: String,
        headers: Map<String, String>?,
        onError: (error: String) -> Unit,
        onSuccess: (result: JSONObject) -> Unit
    )

    @Throws(JSONException::class)
    fun authenticate(
        onError: (error: String) -> Unit,
        onSuccess: (result: JSONObject) -> Unit
    )
}
