/*
 * Sends a pre-fill request: prefill puts the phone number and ssn into a JSON body and posts it
 * through the shared RequestManager to the current environment's Prefill step, returning the
 * response JSON or an errors object.
 */
package com.cylanix.android.awprove.repo

import com.cylanix.android.awprove.auth.CurrentEnvironment
import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import org.json.JSONObject

class PrefillRepo private constructor(
    private val requestManager: RequestManager
) {

    fun prefill(phoneNumber: String, ssn: String, headers: Map<String, String>?): JSONObject {
        // The ssn argument goes out under the key last4.
        val params = mapOf("phoneNumber" to phoneNumber, "last4" to ssn)
        return requestManager.post(CurrentEnvironment.environment, Step.Prefill, params, headers)
    }

    // Singleton Object

    companion object {
        val instance: PrefillRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrefillRepo(RequestManager.instance)
        }
    }

}
