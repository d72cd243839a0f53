/*
 * Turns a CreateJwtBody into a JSON object for Gson. It writes the fixed keys and puts the geo
 * packet under a key chosen from the solution.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/***
 * Special serializer because the packet field name depends on the solution: Radar sends it as "jwt", others as "geo_packet"
 */

internal class CreateJWTRequestSerializer : JsonSerializer<IVelveTecApiClient.CreateJwtBody> {

    /**
     * Matches the Radar solution key exactly, so any other value, including an unknown one, maps
     * to geo_packet.
     */
    private fun getRequestKeyForSolution(solution: String) : String =
        if (solution == SupportedSolutions.Radar.solutionKey) "jwt" else "geo_packet"

    override fun serialize(
        src: IVelveTecApiClient.CreateJwtBody?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        // A null body gives an empty JSON object, not JSON null.
        src?.let {
            jsonObject.addProperty("region", src.region)
            jsonObject.addProperty("product", src.product)
            jsonObject.addProperty("solution", src.solution)
            // For example, a solution equal to the Radar key writes the packet as "jwt", while any
            // other solution writes it as "geo_packet".
            jsonObject.addProperty(getRequestKeyForSolution(src.solution), src.geoPacket)
            jsonObject.addProperty("session_id", src.sessionId)
            jsonObject.addProperty("user_id", src.userId)
        }
        return jsonObject
    }

}
