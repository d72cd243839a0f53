/*
 * Thin facade over ProveAuthenticatorImpl.instance that passes authenticate and prefill calls
 * through with their callbacks unchanged. init writes the chosen environment into the global
 * CurrentEnvironment before initialising the authenticator. That global therefore reflects the
 * most recent init call.
 */
package com.cylanix.android.awprove

import android.content.Context
import com.cylanix.android.awprove.auth.CurrentEnvironment
import com.cylanix.android.awprove.auth.ProveAuthenticator
import com.cylanix.android.awprove.auth.ProveAuthenticatorImpl
import com.cylanix.android.awprove.model.Environment

import java.lang.ref.WeakReference
import java.net.URISyntaxException

import org.json.JSONException
import org.json.JSONObject

class ProveManager {
    private val proveAuthenticator: ProveAuthenticator = ProveAuthenticatorImpl.instance

    @Throws(JSONException::class)
    fun authenticate(onError: (String) -> Unit, onSuccess: (JSONObject) -> Unit) {
        proveAuthenticator.authenticate(onError, onSuccess)
    }

    fun init(context: WeakReference<Context>, authHeaders: Map<String, String>?, environment: Environment) {
        // The environment is set first so that it is already in place when the authenticator
        // initialises.
        CurrentEnvironment.environment = environment
        proveAuthenticator.init(context, authHeaders)
    }

    @Throws(URISyntaxException::class, JSONException::class)
    fun prefill(ssn: String, phoneNumber: String, headers: Map<String, String>?, onError: (String) -> Unit, onSuccess: (JSONObject) -> Unit) {
        proveAuthenticator.prefill(ssn, phoneNumber, headers, onError, onSuccess)
    }
}
