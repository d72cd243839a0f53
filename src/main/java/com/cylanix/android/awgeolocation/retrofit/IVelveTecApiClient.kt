/*
 * Declares the Retrofit calls for reading and creating a license, storing a JWT and submitting
 * location data, together with the two request bodies those calls send. Gson serializes each body,
 * and both bodies write region under the JSON key "state". Each body also implements
 * IAttributeProvider, so logging receives its fields nested under "requestData", with the jwt or
 * geopacket shortened by ellipsizeMiddle.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.VelveTecLicenseBody
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDoc
import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface IVelveTecApiClient {

    data class StoreJWTDataBody(
            @SerializedName("state") val region: String,
            val product: String,
            val jwt: String
    ): IAttributeProvider {

        override fun getAttributes(): Map<String, Any> =
                mapOf("requestData" to mapOf(
                        "state" to region,
                        "product" to product,
                        "jwt" to jwt.ellipsizeMiddle()
                ))

        /**
         * Builds a copy with only jwt shortened and prints that copy, so the full token never
         * appears in the text while this instance keeps its jwt unchanged.
         */
        fun toTruncatedString(): String = copy(
                jwt = jwt.ellipsizeMiddle()
        ).toString()
    }

    data class GeolocationDataBody(
            val geopacket: String,
            @SerializedName("state") val region: String,
            val product: String
    ): IAttributeProvider {

        override fun getAttributes(): Map<String, Any> =
                mapOf("requestData" to mapOf(
                        "state" to region,
                        "product" to product,
                        // only a shortened geopacket goes into the attributes
                        "geopacket" to geopacket.ellipsizeMiddle()
                ))

    }

    /**
     * region and product fill the path segments. getNewLicense posts to this same path with a
     * VelveTecLicenseBody, so only the HTTP method and the body tell the two calls apart.
     */
    @GET("velvetec/license/{region}/{product}")
    fun getLicense(@Path("region") region: String,
                   @Path("product") product: String): Call<VelveTecLicenseDoc>

    @POST("velvetec/license/{region}/{product}")
    fun getNewLicense(@Path("region") region: String,
                      @Path("product") product: String,
                      @Body body: VelveTecLicenseBody): Call<VelveTecLicenseDoc>

    @POST("velvetec/jwt/store")
    fun sendJWTToStore(@Body body: StoreJWTDataBody?): Call<VelveTecLocationDoc>

    @POST("velvetec/submit")
    fun sendLocationData(@Body body: GeolocationDataBody): Call<VelveTecLocationDoc>

}
