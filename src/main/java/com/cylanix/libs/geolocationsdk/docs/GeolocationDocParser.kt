package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Parser that turns json strings into [CreateJwtGeolocationDoc]
 */
class GeolocationDocParser : JsonDeserializer<CreateJwtGeolocationDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CreateJwtGeolocationDoc? {

        // asJsonObject throws when the element is not a JSON object, so arrays and primitives also
        // fail here.
        val rootJsonObject = json?.asJsonObject
            ?: throw IllegalStateException("Null or Blank location found")

        val solutionKey = rootJsonObject.asJsonObject?.get("solution")?.asString
        // Obtain the root json object block specified by the specific solution id key
        if (!solutionKey.isNotNullOrBlank()) {
            throw IllegalStateException("Null or Blank solution found")
        }
        // If the root object block is not found, available solutions must have changed
        if (!rootJsonObject.asJsonObject.has(solutionKey!!.lowercase())) {
            throw IllegalStateException("Missing block for solution key: $solutionKey")
        }

        // A separate Gson instance is used; deserializing the same type through context could
        // re-enter this deserializer.
        val result = GsonProvider.simpleGsonInstance.fromJson(json, CreateJwtGeolocationDoc::class.java)
        return result
    }
}
