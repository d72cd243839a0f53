package com.cylanix.core.libs.wallet.network.balances

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * Interface defining the retrofit api for querying the current funds in the account.
 */
internal interface GetBalancesApi {
    /**
     * The path is relative to the Retrofit base URL, and the body is returned unparsed, including
     * for non-2xx statuses.
     */
    @GET("account/wallet")
    suspend fun getBalances(): Response<ResponseBody>
}
