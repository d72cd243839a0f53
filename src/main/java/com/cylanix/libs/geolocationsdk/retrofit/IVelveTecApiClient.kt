package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLicenseBody
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersBody
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The geolocation backend's VelveTec endpoints. The licence name is the region (state) code.
 */
interface IVelveTecApiClient {

    /**
     * Body of the create-JWT request; CreateJWTRequestSerializer writes it.
     */
    data class CreateJwtBody(
        val licenseKey: String,
        val productArea: String,
        val solution: String,
        val geoPacket: String,
        val userId: String,
        val sessionId: Long
    ) {
        val region: String get() = licenseKey
        val product: String get() = productArea

        fun toLegacyGeolocationDataBody() = LegacyGeolocationDataBody(geoPacket, licenseKey, productArea)
    }

    /**
     * Gson writes the licence name under the JSON key "state"; only a shortened payload goes into
     * the attributes.
     */
    data class LegacyGeolocationDataBody(
        @SerializedName("geopacket") val payload: String,
        @SerializedName("state") val licenseName: String,
        @SerializedName("product") val productArea: String
    ) : IAttributeProvider {
        val region: String get() = licenseName
        val product: String get() = productArea

        override fun getAttributes(): Map<String, Any?> = mapOf(
                "requestData" to mapOf("state" to region, "product" to product, "geopacket" to payload.ellipsizeMiddle())
            )
    }

    @GET("velvetec/license/{region}/{product}")
    fun getLicense(@Path("region") region: String, @Path("product") product: String): Call<VelveTecLicenseDoc>

    @POST("velvetec/license/{region}/{product}")
    fun getNewLicense(
        @Path("region") region: String,
        @Path("product") product: String,
        @Body body: LegacyVelveTecLicenseBody
    ): Call<VelveTecLicenseDoc>

    @POST("velvetec/submit")
    fun sendLocationData(@Body body: LegacyGeolocationDataBody): Call<LegacyVelveTecLocationDoc>

    @POST("velvetec/jwt/create")
    fun postCreateJwt(@Body body: CreateJwtBody): Call<CreateJwtGeolocationDoc>

    @PUT("solution/parameters")
    fun putUpdateSolutionParameters(@Body body: UpdateSolutionParametersBody): Call<UpdateSolutionParametersDoc>
}
