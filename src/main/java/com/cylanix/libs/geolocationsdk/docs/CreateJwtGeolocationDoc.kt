/*
 * Models the response for a created geolocation JWT, read with the shared full Gson instance, with
 * the solution block mapped into geoSolutionDoc.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * The solution block may arrive as geo_solution_doc, velvetec_base or radar; any of them fills
 * geoSolutionDoc.
 */
data class CreateJwtGeolocationDoc(
    var region: String? = null,
    var products: List<String>? = null,
    var solution: String? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("geolocation_status")
    var geolocationStatus: GeolocationStatus? = null,
    var jwt: String? = null,
    @SerializedName(value = "geo_solution_doc", alternate = ["velvetec_base", "radar"])
    var geoSolutionDoc: GeoSolutionDoc? = null
) {
    companion object {
        @JvmStatic
        fun parse(jsonString: String?): CreateJwtGeolocationDoc? =
            try {
                // A null input string also makes Gson return null here.
                GsonProvider.fullGsonInstance.fromJson(jsonString, CreateJwtGeolocationDoc::class.java)
            } catch (e: Exception) {
                // Any parse failure, such as malformed JSON, gives null instead of throwing.
                null
            }
    }

    /**
     * It is declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var calculatedExpiry: Date? = null
}
