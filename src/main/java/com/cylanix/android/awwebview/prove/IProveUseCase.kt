/*
 * Declares the Prove prefill call, which reports a JSON result or an error message through
 * callbacks.
 */
package com.cylanix.android.awwebview.prove

import java.net.URISyntaxException

import org.json.JSONException
import org.json.JSONObject

interface IProveUseCase {
    @Throws(URISyntaxException::class, JSONException::class)
    fun prefill(ssn: String, onSuccess: (JSONObject) -> Unit, onError: (String) -> Unit)
}
