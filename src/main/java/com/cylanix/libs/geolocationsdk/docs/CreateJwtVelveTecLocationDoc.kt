/*
 * Holds a location JWT document deserialized from JSON through the shared Gson instance, with
 * snake_case keys mapped by SerializedName and details nested in VelveTecBase.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.jvm.JvmStatic

data class CreateJwtVelveTecLocationDoc(
    var region: String? = null,
    var products: MutableList<String>? = null,
    var solution: String? = null,

    @SerializedName("session_id")
    var sessionId: String? = null,

    @SerializedName("geolocation_status")
    var geolocationStatus: GeolocationStatus? = null,

    var jwt: String? = null,

    @SerializedName("velvetec_base")
    var velvetecBase: VelveTecBase? = null
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it.
     */
    var calculatedExpiry: Date? = null

    companion object {
        @JvmStatic
        fun parse(jsonString: String?): CreateJwtVelveTecLocationDoc? =
            try {
                // A null or malformed string yields null, either as Gson's own return value or
                // through the caught exception.
                GsonProvider.fullGsonInstance.fromJson(
                    jsonString,
                    CreateJwtVelveTecLocationDoc::class.java
                )
            } catch (e: Exception) {
                null
            }
    }
}
