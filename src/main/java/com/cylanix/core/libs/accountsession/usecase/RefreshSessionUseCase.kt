/*
 * Exchanges a login token for a session over HTTP and hands the outcome back through a Deferred
 * that the caller awaits. getAsync creates and stores a CompletableDeferred, then starts a
 * coroutine in the injected scope that posts the token and completes the deferred with Success,
 * InvalidSessionFailure, Failure or HostFailure. The only shared state is the most recent
 * deferred, which cancel uses. Any thrown error is logged through logSessionEventUseCase before it
 * is mapped to a result.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.model.decodeRefreshableSession
import com.cylanix.core.libs.accountsession.model.isInvalidSessionFailure
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.logintoken.LoginTokenApi
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.toResponseData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class RefreshSessionUseCase internal constructor(
    private val retrofitFactory: RetrofitFactory,
    private val coroutineScope: CoroutineScope,
    private val dateFormatter: DateFormatter,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) : IReadOnlySessionStore {

    /**
     * Each getAsync call replaces this, so cancel reaches only the deferred from the latest call,
     * not earlier ones still pending.
     */
    private var deferred: CompletableDeferred<SessionResult>? = null

    override fun getAsync(
        hint: SessionHint,
        productKey: String,
        cookies: Map<String, String>?,
    ): Deferred<SessionResult> {
        // Returned at once and completed later by the launched coroutine, so callers must await it
        // rather than read it directly.
        val deferred = CompletableDeferred<SessionResult>()
        this.deferred = deferred
        coroutineScope.launch {
            when (hint) {
                is SessionHint.UseLoginToken -> {
                    runCatching {
                        // A Retrofit instance is built for every request, using the client and
                        // host held by retrofitFactory.
                        val api = Retrofit.Builder()
                            .client(retrofitFactory.okHttpClient.get())
                            .baseUrl(retrofitFactory.coreApiIdentities.host)
                            .build()
                            .create(LoginTokenApi::class.java)
                        // The body is a JSON object with one key, for example
                        // {"login_token":"abc"} for the token abc.
                        val requestBody = JSONObject(
                            mapOf("login_token" to hint.token),
                        ).toString().toRequestBody()
                        val refreshSessionResponse =
                            api.refreshSession(requestBody).toResponseData()
                        when (refreshSessionResponse.isSuccessful) {
                            true -> {
                                // A successful response that yields no session is reported as an
                                // invalid session, not as a general failure; return@runCatching
                                // ends the block with that value.
                                val session = refreshSessionResponse.decodeRefreshableSession(
                                    dateFormatter,
                                )?.session ?: return@runCatching SessionResult.InvalidSessionFailure
                                SessionResult.Success(session)
                            }

                            false -> {
                                // A failed response is split into an invalid session or a plain
                                // Failure by isInvalidSessionFailure.
                                if (refreshSessionResponse.isInvalidSessionFailure) {
                                    SessionResult.InvalidSessionFailure
                                } else {
                                    SessionResult.Failure
                                }
                            }
                        }
                    }.onSuccess { sessionResult ->
                        deferred.complete(sessionResult)
                    }.onFailure {
                        logSessionEventUseCase.logEvent("error", "Error: $it")
                        // UnknownHostException and SocketTimeoutException are both IOExceptions,
                        // so they must be matched first to give HostFailure; other IOExceptions
                        // give Failure, and any other throwable gives InvalidSessionFailure.
                        when (it) {
                            is UnknownHostException, is SocketTimeoutException -> {
                                deferred.complete(SessionResult.HostFailure)
                            }

                            is IOException -> {
                                deferred.complete(SessionResult.Failure)
                            }

                            else -> {
                                deferred.complete(SessionResult.InvalidSessionFailure)
                            }
                        }
                    }
                }

                else -> {
                    // Hints other than UseLoginToken complete at once without a network call.
                    deferred.complete(SessionResult.InvalidSessionFailure)
                }
            }
        }

        return deferred
    }

    /**
     * productKey is not used, and the launched coroutine keeps running; a later complete on the
     * cancelled deferred has no effect.
     */
    override fun cancel(productKey: String) {
        deferred?.cancel()
    }
}
