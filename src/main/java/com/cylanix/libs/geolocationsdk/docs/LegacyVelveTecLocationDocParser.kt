/*
 * Builds a LegacyVelveTecLocationDoc from a response by reading the token and IP address of the
 * first "geolocation_check" entry, decoding the token payload with JWTHandler.splitAndDecode, and
 * parsing that payload with the simple Gson instance. The parsed doc is then given the raw token,
 * IP address, storage flag, cross-sell product and allowable product list. A blank token or an
 * empty payload stops parsing with an exception.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Gson deserializer for legacy VelveTec location JSON data
 */
class LegacyVelveTecLocationDocParser : JsonDeserializer<LegacyVelveTecLocationDoc> {

    /**
     * Custom parsing of Gson for LegacyVelveTecLocationDoc
     *
     * @param json The raw JSON object to parse
     * @param typeOfT The type of the location doc
     * @param context The function call deserialization context
     * @return The location doc
     */
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): LegacyVelveTecLocationDoc {
        val pRespDoc = run {
            // Only the first array entry is read; a missing key gives null, but a value of the
            // wrong JSON type makes Gson throw.
            val clearText = json?.asJsonObject
                    ?.get("geolocation_check")
                    ?.asJsonArray
                    ?.firstOrNull()
                    ?.asJsonObject
            val jwtEncodedLocation = clearText?.get("geolocation_token")?.asString
            val ipAddress = clearText?.get("ip_address")?.asString
            when {
                !jwtEncodedLocation.isNotNullOrBlank() -> throw IllegalStateException("Null or Blank JWT token found")
                else -> Pair(jwtEncodedLocation, ipAddress)
            }
        }

        return pRespDoc.let {
            val locationJSONString = JWTHandler.splitAndDecode(it.first)?.takeIf { string -> string.isNotBlank() }

            when (locationJSONString) {
                null -> throw JsonParseException("Invalid response payload for location token")
                else -> {
                    val locationDoc = GsonProvider.simpleGsonInstance.fromJson(locationJSONString, LegacyVelveTecLocationDoc::class.java)
                    locationDoc.jwt = it.first
                    locationDoc.ipAddress = it.second
                    // A second parse keeps every payload field, including ones the class does not
                    // map.
                    locationDoc.jsonLocationDoc = GsonProvider.simpleGsonInstance.fromJson(locationJSONString, JsonObject::class.java)
                    locationDoc.isStoredInDB = locationDoc.product == ProductArea.Casino.code
                    locationDoc.crossSellFromProduct = locationDoc.product

                    // The union keeps order and drops repeats, so product "a" with products
                    // ["b","a"] gives ["a","b"]; a null product is removed afterwards.
                    locationDoc.allowableProducts = listOf(locationDoc.product).union(locationDoc.products?.toList() ?: emptyList()).filterNotNull()

                    locationDoc
                }
            }
        }
    }
}
