/*
 * Retrofit endpoints for licenses and location submission. The state and product path segments
 * pick which license is fetched or updated. Each method returns a Call that does nothing until it
 * is executed or enqueued.
 */
package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.api.docs.VelveTecLicenseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.Call

interface FDVelveTecApiClient {

    @GET("velvetec/license/{state}/{product}")
    fun getNewLicense(
            @Path("state") state: String,
            @Path("product") product: String):
            Call<FDVelveTecLicenseDoc>

    /**
     * Same path as getNewLicense, but POST with a body: this updates an existing license instead
     * of fetching a new one.
     */
    @POST("velvetec/license/{state}/{product}")
    fun updateLicense(
            @Path("state") state: String,
            @Path("product") product: String,
            @Body body: VelveTecLicenseBody):
            Call<FDVelveTecLicenseDoc>

    @POST("velvetec/submit")
    fun sendLocationData(
            @Body body: GeolocationDataBody):
            Call<FDVelveTecLocationDoc>

    /**
     * Request body for sendLocationData, pairing the geopacket with the state and product it was
     * taken for.
     */
    data class GeolocationDataBody(
            private val geopacket: String,
            private val state: String,
            private val product: String)

}
