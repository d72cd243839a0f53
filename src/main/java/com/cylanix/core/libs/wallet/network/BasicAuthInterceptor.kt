/*
 * Adds an HTTP Basic Authorization header to each outgoing request, reading the client auth token
 * from the config on every call and throwing before the request proceeds if no token is set.
 */
package com.cylanix.core.libs.wallet.network

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds a header with the @ICoreConfig @Config.clientAuthToken.
 */
internal class BasicAuthInterceptor(private val coreIoC: ICoreIoC) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val clientAuthToken = coreIoC.resolve(ICoreConfig::class.java)?.config?.clientAuthToken
        // Covers both an unregistered config and a null or blank token.
        if (clientAuthToken.isNullOrBlank()) throw IllegalStateException("Make sure that the config is registered in CoreIoC")
        // The token is used as the user name, with an empty password.
        val authroization = Credentials.basic(clientAuthToken, "")
        val request  = chain.request()
            .newBuilder()
            .header("Authorization", authroization)
            .build()
        return chain.proceed(request)
    }
}
