/*
 * Turns an error response into an ErrorBody, or null when nothing usable is found. A body with an
 * "errors" field is read as a list and kept only if at least one entry is non-empty. Any other
 * body is read as one Error, taken from a nested "error" object or from the body itself, then
 * wrapped in a one-element list. A non-object body makes asJsonObject throw, which ErrorBody.parse
 * turns into null.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ErrorBodyParser : JsonDeserializer<ErrorBody> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ErrorBody? =
        if (json == null || json.isJsonNull) {
            null
        } else if (json.asJsonObject.has("errors")) {
            // This uses simpleGsonInstance, which has no ErrorBodyParser registered, so the read
            // cannot recurse back into this method.
            GsonProvider.simpleGsonInstance.fromJson(json, ErrorBody::class.java)?.takeIf { it.error != null }
        } else {
            // Unwrap a nested "error" object unless the body carries "error_reason"
            val errorJson = if (!json.asJsonObject.has("error_reason") && json.asJsonObject.get("error")?.isJsonObject == true) {
                json.asJsonObject.get("error")
            } else {
                json
            }
            // An Error whose fields are all null or empty yields null rather than an empty body.
            GsonProvider.simpleGsonInstance.fromJson(errorJson, Error::class.java)
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    ErrorBody(arrayListOf(it))
                }
        }
}
