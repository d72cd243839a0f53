package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that attaches authentication information to the HTTP requests
 * before sending them to the server.
 *
 * @param coreIoC IOC used to resolve the @IAccount implementation.
 */
internal class AuthInterceptor(private val coreIoC: ICoreIoC) : Interceptor {

    /**
     * Attaches authentication information to the HTTP request.
     *
     * @param chain Interceptor chain
     * @return HTTP response
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {

        // Resolved on every request, so a missing IAccount registration throws out of intercept
        // and fails the call.
        val autoAccount = coreIoC.resolve(IAccount::class.java)
            ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")

        // runBlocking holds the OkHttp thread until the silent session lookup finishes.
        val session = autoAccount.getSessionAsync(SessionHint.Silent).await()
        return@runBlocking if (session != null) {
            val request = chain.request().newBuilder()
                .header("X-Auth-Token", session.token)
                .build()
            chain.proceed(request)
        } else {
            // With no session, the request goes out unchanged, without X-Auth-Token.
            chain.proceed(chain.request())
        }
    }
}
