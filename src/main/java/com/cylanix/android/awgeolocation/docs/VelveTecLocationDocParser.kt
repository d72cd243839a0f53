/*
 * Decodes a geolocation response by taking the first geolocation_check entry, reading its
 * geolocation_token and ip_address, and decoding the token payload with JWTHandler.splitAndDecode.
 * The payload is parsed into a VelveTecLocationDoc, and the derived fields are then filled in. A
 * blank token or a blank payload throws.
 */
package com.cylanix.android.awgeolocation.docs

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class VelveTecLocationDocParser : JsonDeserializer<VelveTecLocationDoc> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VelveTecLocationDoc {

        // A null root, missing key or empty array leaves this null, which ends in the blank-token
        // exception.
        val geolocationElement =
            json
                ?.asJsonObject
                ?.get("geolocation_check")
                ?.asJsonArray
                ?.firstOrNull()
                ?.asJsonObject
        val jwt =
            geolocationElement
                ?.get("geolocation_token")
                ?.asString

        val ipAddress = geolocationElement?.get("ip_address")?.asString

        if (jwt.isNullOrBlank())
            throw IllegalStateException("Null or Blank JWT token found")

        val jwtPayload = JWTHandler.splitAndDecode(jwt)
        if (jwtPayload.isNullOrBlank())
            throw JsonParseException("Invalid response payload for location token")

        val doc = GsonProvider.simpleGsonInstance.fromJson(jwtPayload, VelveTecLocationDoc::class.java)
        doc.apply {
            this.jwt = jwt
            this.ipAddress = ipAddress
            this.jsonLocationDoc = GsonProvider.simpleGsonInstance.fromJson(jwtPayload, JsonObject::class.java)
            // Only the Casino product area code marks the doc for storage.
            this.isStoredInDB = product == ProductArea.Casino.code
            this.crossSellFromProduct = product
            // Example: product A with products [B, A] gives [A, B], because union drops duplicates
            // and the filter drops a null product.
            this.allowableProducts = listOf(product).union(products?.toList() ?: emptyList())
                    .filterIsInstance<String>()
        }
        return doc
    }
}
