/*
 * Gson deserializer that turns three error payload shapes into an ErrorBody: one that already
 * holds an errors array, one that nests the fields under an error object, and a flat object with
 * the fields at top level.
 */
package com.cylanix.android.realitycheck.api.error

import com.cylanix.android.realitycheck.api.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ErrorBodyParser : JsonDeserializer<ErrorBody> {
    /*
     * {
     *   "errorCode":"blah",
     *   "error_summary":"dh",
     *   "error_description": "dk"
     * }
     * -->
     * {
     *   "errors": [
     *     {
     *       "errorCode":"blah",
     *       "error_summary":"dh",
     *       "error_description": "dk"
     *     }
     *   ]
     * }
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ErrorBody? {
        if (json == null || json.isJsonNull) {
            return null
        }

        // An errors array is parsed as it stands, but the whole result becomes null when no entry
        // in it is non-empty.
        return if (json.asJsonObject.has("errors")) {
            val result = GsonProvider.instance.fromJson(json, ErrorBody::class.java)
            result.takeIf { it?.error != null }
        } else {
            // Example: {"error":{"code":"x"}} reads the inner object, while {"code":"x"} is read
            // whole; either gives a one-entry ErrorBody, and an error with no code, message or
            // summary gives null.
            val build = if (json.asJsonObject.get("error")?.isJsonObject == true) {
                json.asJsonObject.get("error")
            } else {
                json
            }
            val error = GsonProvider.instance.fromJson(build, Error::class.java)
            if (error != null && !error.isEmpty()) {
                ErrorBody(arrayListOf(error))
            } else {
                null
            }
        }
    }
}
