/*
 * Holds a lazily created OkHttpClient and resolves the API identities from the IoC container on
 * first use, throwing IllegalArgumentException if none is registered.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.ioc.ICoreIoC
import dagger.Lazy
import okhttp3.OkHttpClient

class RetrofitFactory(
    @JvmField val okHttpClient: Lazy<OkHttpClient>,
    private val coreIoC: ICoreIoC,
) {
    val coreApiIdentities: ICoreApiIdentities by lazy {
        coreIoC.resolve(ICoreApiIdentities::class.java)
            ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
    }
}
