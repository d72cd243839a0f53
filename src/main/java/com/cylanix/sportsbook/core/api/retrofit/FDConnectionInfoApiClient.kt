package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.ConnectionInfoDoc
import qd.f_2
import qd.k_2
import retrofit2.b_2

interface FDConnectionInfoApiClient {

    /**
     * The "Cache-Control: no-cache" header asks that a cached copy not be reused without
     * revalidation.
     */
    @k_2("Cache-Control: no-cache")
    @f_2("client/connection-info")
    fun getConnectionInfo(): b_2<ConnectionInfoDoc>

}
