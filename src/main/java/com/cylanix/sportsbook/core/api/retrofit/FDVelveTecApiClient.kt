package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.api.docs.VelveTecLicenseBody
import qd.a_2
import qd.f_2
import qd.o_2
import qd.s_2
import retrofit2.b_2

interface FDVelveTecApiClient {

    /**
     * Shares its path template with updateLicense; the two differ by the body. state and product
     * fill the placeholders.
     */
    @f_2("velvetec/license/{state}/{product}")
    fun getNewLicense(
            @s_2("state") state: String,
            @s_2("product") product: String):
            b_2<FDVelveTecLicenseDoc>

    @o_2("velvetec/license/{state}/{product}")
    fun updateLicense(
            @s_2("state") state: String,
            @s_2("product") product: String,
            @a_2 body: VelveTecLicenseBody):
            b_2<FDVelveTecLicenseDoc>

    @o_2("velvetec/submit")
    fun sendLocationData(
            @a_2 body: GeolocationDataBody):
            b_2<FDVelveTecLocationDoc>

    /**
     * Properties are private, so Kotlin code can build this body but not read it back.
     */
    data class GeolocationDataBody(
            private val geopacket: String,
            private val state: String,
            private val product: String)

}
