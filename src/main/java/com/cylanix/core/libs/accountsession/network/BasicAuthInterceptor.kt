/*
 * Adds HTTP Basic authorization to every outgoing request. The username is the client auth token
 * from the config resolved through the IoC container, and the password is empty.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import java.io.IOException
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(
    private val coreIoC: ICoreIoC,
    private val logSessionEventUseCase: LogSessionEventUseCase
): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val config = coreIoC.resolve(ICoreConfig::class.java)?.config
        val clientAuthToken = config?.clientAuthToken.orEmpty()

        // A missing config, a missing token and a whitespace-only token all end here. The event is
        // logged first, then error throws IllegalStateException, so the request is never sent.
        if(clientAuthToken.isBlank()) {
            logSessionEventUseCase.logEvent("error", "Error: Make sure that the config is registered in CoreIoC")

            error("Make sure that the config is registered in CoreIoC")
        }

        val basicAuth = Credentials.basic(clientAuthToken, "")
        val newRequest = chain.request().newBuilder().header("Authorization", basicAuth).build()

        return chain.proceed(newRequest)
    }
}
