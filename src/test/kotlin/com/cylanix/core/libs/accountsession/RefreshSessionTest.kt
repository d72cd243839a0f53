package com.cylanix.core.libs.accountsession

import android.util.Base64
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.deltat.DeltaTStore
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.model.isValid
import com.cylanix.core.libs.accountsession.network.BasicAuthInterceptor
import com.cylanix.core.libs.accountsession.network.DeltaTInterceptor
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshSessionUseCase
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RefreshSessionTest {

    private val server = MockWebServer().apply { start() }
    private val ioc = CoreIoC().also {
        CoreConfig(it, CoroutineScope(Dispatchers.Unconfined)).apply {
            setContext(RuntimeEnvironment.getApplication())
            val api = server.url("/").toString()
            setConfig(Config(AppDomain.Sportsbook("nj"), "client-token", Environment.Custom(api, api), "1"))
        }
        CoreApiIdentities(it).initialize()
    }
    private val log = LogSessionEventUseCase(LogEventUseCase(ioc))
    private val dateFormatter = DateFormatter()
    private val deltaTStore = DeltaTStore(CalculateDeltaTUseCase(dateFormatter, logSessionEventUseCase = log))
    private val client = OkHttpClient.Builder()
        .addInterceptor(BasicAuthInterceptor(ioc, log))
        .addInterceptor(DeltaTInterceptor(deltaTStore))
        .build()
    private val refresh = RefreshSessionUseCase(RetrofitFactory(dagger.Lazy { client }, ioc), CoroutineScope(Dispatchers.IO), dateFormatter, log)

    @After
    fun stop() = server.shutdown()

    private fun jwt(claims: String) = listOf("""{"alg":"none"}""", claims, "sig")
        .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    private fun refresh(): SessionResult = runBlocking {
        withTimeout(10_000) { refresh.getAsync(SessionHint.UseLoginToken("login-1"), "SB", null).await() }
    }

    @Test
    fun aLoginTokenIsExchangedForASessionAndTheServerDateGivesDeltaT() {
        val exp = Date().time / 1000 + 3600
        val serverDate = Date(System.currentTimeMillis() + 120_000)
        server.enqueue(
            MockResponse().setHeader("Date", dateFormatter.format(serverDate)).setBody(
                JSONObject().put("sessions", listOf(mapOf("session_id" to "s-1", "id" to jwt("""{"exp":$exp,"crt":1}"""), "login_token" to jwt("""{"exp":$exp}""")))
                    .let { org.json.JSONArray(it.map { m -> JSONObject(m) }) }).toString()
            )
        )

        val session = (refresh() as SessionResult.Success).refreshableSession
        assertEquals("s-1", session.sessionId)
        assertTrue(session.isValid())

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/sessions", request.path)
        assertEquals("login-1", JSONObject(request.body.readUtf8()).getString("login_token"))
        assertEquals(Credentials.basic("client-token", ""), request.getHeader("Authorization"))
        assertTrue(deltaTStore.deltaT!! in 118L..121L)
    }

    @Test
    fun aRejectedLoginTokenIsAnInvalidSessionAndAServerErrorARetryableFailure() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"errors":[{"code":"INVALID_SESSION"}]}"""))
        assertEquals(SessionResult.InvalidSessionFailure, refresh())
        server.enqueue(MockResponse().setResponseCode(503))
        assertEquals(SessionResult.Failure, refresh())
    }
}
