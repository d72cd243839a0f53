/*
 * Fetches free bets from the configured host and parses them into a set of FreeBet. Each call
 * builds a fresh Retrofit service from the factory's client and host, and any thrown exception
 * becomes null.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.contract.FreeBet
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.network.freebets.GetFreeBetsApi
import com.cylanix.core.libs.wallet.network.freebets.GetFreeBetsResponse
import retrofit2.Retrofit

internal class GetFreeBetsUseCase(
    private val retrofitFactory: RetrofitFactory
) : IGetFreeBetsUseCase {
    /**
     * Null covers both an unsuccessful response and any exception, so callers cannot tell these
     * cases apart.
     */
    override suspend fun getFreeBets(): Set<FreeBet>? = runCatching {
        val retrofit = Retrofit.Builder()
            .client(retrofitFactory.okHttpClientGetter())
            .baseUrl(retrofitFactory.coreApiIdentities.host)
            .build()
            .create(GetFreeBetsApi::class.java)
        val response = retrofit.getFreeBets()
        // A non-2xx status or a missing body gives null without attempting to parse.
        val json = if (response.isSuccessful) response.body()?.string() else null
        json?.let { GetFreeBetsResponse.parse(it) }
    }.getOrNull()
}
