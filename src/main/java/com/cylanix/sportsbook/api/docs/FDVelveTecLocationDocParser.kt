/*
 * Turns a location response into an FDVelveTecLocationDoc by reading the first geolocation_check
 * entry, taking its geolocation_token and ip_address, decoding the token's middle section to JSON,
 * and parsing that JSON into the doc. The raw token and the address are then stored on the result.
 */
package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Custom VelveTec response payload parser, used to extract jwt token and convert to a
 * FDVelveTecLocationDoc object
 */
class FDVelveTecLocationDocParser : JsonDeserializer<FDVelveTecLocationDoc> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?,
                             context: JsonDeserializationContext?): FDVelveTecLocationDoc {

        val jo = json?.asJsonObject
        val geoCheckElement = jo?.get("geolocation_check")
                ?.asJsonArray
                ?.firstOrNull()
                ?.asJsonObject
        val jwt = geoCheckElement?.get("geolocation_token")?.asString
        val ipAddress = geoCheckElement?.get("ip_address")?.asString

        // A missing array, an empty array or an absent token all leave jwt null and end here.
        if (jwt.isNullOrBlank()) throw IllegalStateException("Null or Blank JWT token found")

        val payload = JWTHandler.splitAndDecode(jwt)

        // splitAndDecode gives null unless the token has exactly three dot-separated parts, so a
        // two-part token fails here.
        if (payload.isNullOrBlank()) {
            throw JsonParseException("Invalid response payload for location token")
        }

        val payloadJSON = GsonProvider.simpleGsonInstance
                .fromJson(payload, FDVelveTecLocationDoc::class.java)

        // Set after parsing, so these overwrite anything the decoded payload held in the same
        // fields.
        payloadJSON.jwt = jwt
        payloadJSON.ipAddress = ipAddress

        return payloadJSON
    }
}
