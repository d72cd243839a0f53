/*
 * Fetches the prior session for a session's token over the network and hands the result back
 * through a Deferred that completes when the request ends. The request runs on the injected scope.
 * A successful body is parsed by GetPriorSessionResponse. An HTTP 401 clears the local session
 * through the SessionManager resolved from CoreIoC, and other errors yield null.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.priorsession.GetPriorSessionApi
import com.cylanix.core.libs.accountsession.network.priorsession.GetPriorSessionResponse
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import retrofit2.Retrofit

internal class GetPriorSessionUseCase(
    private val coroutineScope: CoroutineScope,
    private val retrofitFactory: RetrofitFactory,
    private val logSessionEventUseCase: LogSessionEventUseCase,
    private val coreIoC: ICoreIoC
) : IGetPriorSessionUseCase {

    /**
     * Resolved on each access rather than held; throws IllegalArgumentException when CoreIoC has
     * no SessionManager, and inside the request that exception is caught and logged.
     */
    private val sessionManager: SessionManager
        get() = (coreIoC.resolve(SessionManager::class.java)
            ?: throw IllegalArgumentException("Please make sure to register SessionManager on CoreIoC")) as SessionManager

    override fun getPriorSession(session: ISession): Deferred<PriorSession?> {
        val priorSession = CompletableDeferred<PriorSession?>()

        coroutineScope.launch {
            kotlin.runCatching {
                val api = with(retrofitFactory) {
                    Retrofit.Builder()
                        .client(okHttpClient.get())
                        .baseUrl(coreApiIdentities.host)
                        .build()
                }.create(GetPriorSessionApi::class.java)

                val response = api.getPriorSession(
                    authToken = session.token
                )

                if (response.isSuccessful) {
                    GetPriorSessionResponse.parse(
                        response.body()?.string()
                    )
                } else {
                    // Only 401 clears the session; other error codes just return null.
                    if (response.code() == 401) {
                        sessionManager.clearSessionLocalOnly()
                    }

                    null
                }
            }.onFailure { t ->
                logSessionEventUseCase.logEvent("error", "Prior Session has encountered an error: $t")
            }.getOrNull().apply {
                // Completed with null after an exception too, so awaiting callers still receive a
                // result.
                priorSession.complete(this)
            }
        }

        return priorSession
    }
}
