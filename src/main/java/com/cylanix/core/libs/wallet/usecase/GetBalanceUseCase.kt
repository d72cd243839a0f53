/*
 * Fetches balances from the configured host and parses them into a set of Balance. Each call
 * builds a fresh Retrofit service from the factory's client and host, and any thrown exception
 * becomes null.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.network.balances.GetBalancesApi
import com.cylanix.core.libs.wallet.network.balances.GetBalancesResponse
import retrofit2.Retrofit

internal class GetBalanceUseCase(
    private val retrofitFactory: RetrofitFactory
) : IGetBalanceUseCase {
    /**
     * Null covers both an unsuccessful response and any exception, so callers cannot tell these
     * cases apart.
     */
    override suspend fun getBalances(): Set<Balance>? = runCatching {
        val retrofit = Retrofit.Builder()
            .client(retrofitFactory.okHttpClientGetter())
            .baseUrl(retrofitFactory.coreApiIdentities.host)
            .build()
            .create(GetBalancesApi::class.java)
        val response = retrofit.getBalances()
        // A non-2xx status or a missing body gives null without attempting to parse.
        val json = if (response.isSuccessful) response.body()?.string() else null
        json?.let { GetBalancesResponse.parse(it) }
    }.getOrNull()
}
