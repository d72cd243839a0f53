package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.ioc.ICoreIoC
import okhttp3.OkHttpClient

/**
 * Helper class used to provide dependencies needed for initializing the Retrofit instances.
 *
 * @param coreIoC IOC used to resolve the @ICoreApiIdentities implementation.
 * @param okHttpClientGetter Client builder used to build the instance of the OkHttpClient
 */
internal class RetrofitFactory(
    private val coreIoC: ICoreIoC,
    @JvmField val okHttpClientGetter: () -> OkHttpClient
) {

    /**
     * Resolved once on first access and then reused. If the lookup throws, the next access tries
     * again.
     */
    val coreApiIdentities by lazy {
        coreIoC.resolve(ICoreApiIdentities::class.java)
            ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
    }
}
