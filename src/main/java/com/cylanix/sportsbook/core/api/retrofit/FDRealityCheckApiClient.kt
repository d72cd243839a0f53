package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.flows.FDRealityCheckDoc
import qd.f_2
import qd.s_2
import retrofit2.b_2

interface FDRealityCheckApiClient {

    /**
     * userID fills the {userID} placeholder in the path.
     */
    @f_2("users/{userID}/reality_check")
    fun getRealityCheck(
            @s_2("userID") userID: String
    ): b_2<FDRealityCheckDoc>

}
