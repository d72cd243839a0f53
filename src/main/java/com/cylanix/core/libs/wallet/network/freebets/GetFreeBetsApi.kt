/*
 * Declares the Retrofit endpoint that fetches the account's free-bet wallets as a raw, unparsed
 * response body.
 */
package com.cylanix.core.libs.wallet.network.freebets

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

internal interface GetFreeBetsApi {

    @GET("/account/wallet/free-bets")
    suspend fun getFreeBets(): Response<ResponseBody>

}
