/*
 * Builds an AirBridgeEventDoc by reading type, playerId and depositAmount as strings. A null
 * element, a missing field or a JSON null gives null for that field.
 */
package com.cylanix.sportsbook.analytics

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AirBridgeEventParser : JsonDeserializer<AirBridgeEventDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AirBridgeEventDoc =
        AirBridgeEventDoc(
            json?.asJsonObject?.get("type")?.takeUnless { it.isJsonNull }?.asString,
            json?.asJsonObject?.get("playerId")?.takeUnless { it.isJsonNull }?.asString,
            json?.asJsonObject?.get("depositAmount")?.takeUnless { it.isJsonNull }?.asString
        )
}
