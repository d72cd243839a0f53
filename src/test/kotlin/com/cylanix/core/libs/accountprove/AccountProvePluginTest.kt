package com.cylanix.core.libs.accountprove

import com.cylanix.android.awprove.ProveManager
import com.cylanix.core.libs.accountprove.usecase.ProveUseCase
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebViewFragment
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountProvePluginTest {

    /** The identity backend and Prove's redirect, as the app's start/finish/pre-fill calls expect them, under [base]. */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            var finalTarget = ""
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val path = url.encodedPath.removePrefix(base)
                if (path != "/prove/auth" && (request.getHeader("Authorization") != Credentials.basic("client-token", "") ||
                    request.getHeader("X-Auth-Token") != "user-token")) return MockResponse().setResponseCode(401)
                return when (path) {
                    "/mobile-auth/start" -> {
                        val body = JSONObject(request.body.readUtf8())
                        if (refuseStart) return MockResponse().setResponseCode(403).setBody("""{"reason":"blocked"}""")
                        finalTarget = body.getString("finalTargetUrl")
                        MockResponse().setBody(JSONObject().put("redirectTargetUrl", url.resolve("$base/prove/auth?ip=" + body.getString("deviceIp"))).toString())
                    }
                    "/prove/auth" -> MockResponse().setResponseCode(302).setHeader("Location", "$finalTarget?vfp=vfp-42")
                    "/mobile-auth/finish" ->
                        if (url.queryParameter("vfp") == "vfp-42") MockResponse().setBody("""{"mobileNumber":"5550001111"}""")
                        else MockResponse().setResponseCode(400).setBody("""{"error":"bad vfp"}""")
                    "/kyc/pre-fill" -> {
                        val body = JSONObject(request.body.readUtf8())
                        MockResponse().setBody(JSONObject().put("phone", body.getString("phoneNumber")).put("ssnLast4", body.getString("last4")).toString())
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }
    private var refuseStart = false
    /** The base path of the custom environment's api URL. */
    private var base = ""

    private val plugin by lazy { CoreIoC().let { ioc ->
        CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined)).apply {
            setContext(RuntimeEnvironment.getApplication())
            val api = server.url(base).toString().trimEnd('/')
            setConfig(Config(AppDomain.Sportsbook("nj"), "client-token", Environment.Custom(api, api), "1"))
        }
        AccountProveCoreWebViewPlugin(ProveUseCase(ioc, ProveManager()), ExternalUrlPresenter(ioc))
    } }
    private val webView = object : ICoreWebView {
        override fun executeJavascript(script: String) {}
        override var config: CoreWebViewConfig? = null
        override val cookies: Map<String, String> = mapOf("X-Auth-Token" to "user-token")
        override val fragment: CoreWebViewFragment? = null
        override var source: String? = null
    }

    @After
    fun stop() = server.shutdown()

    private fun call(topic: String, payload: String?): CompletableDeferred<String> = runBlocking {
        val promise = CompletableDeferred<String>()
        plugin.onMessage(webView, topic, "get", payload, promise)
        runCatching { withTimeout(10_000) { promise.join() } }
        promise
    }

    @Test
    fun mobileAuthAnswersTheVerifiedNumberAndPrefillTheIdentity() = runBlocking {
        assertEquals("5550001111", JSONObject(call("prove-mobile-auth", null).await()).getString("data"))

        val prefill = JSONObject(call("prove-prefill", """{"ssn":"1234"}""").await()).getJSONObject("data")
        assertEquals("5550001111", prefill.getString("phone"))
        assertEquals("1234", prefill.getString("ssnLast4"))
    }

    @Test
    fun aCustomApiWithABasePathIsCalledUnderIt() = runBlocking {
        base = "/identity"
        assertEquals("5550001111", JSONObject(call("prove-mobile-auth", null).await()).getString("data"))
    }

    @Test
    fun aRefusedStartRejectsWithTheErrorListAndPrefillNeedsAnSsn() {
        refuseStart = true
        val error = call("prove-mobile-auth", null).getCompletionExceptionOrNull()!!
        assertTrue(error is CancellationException)
        val errors = JSONObject(error.message!!).getJSONArray("errors")
        assertEquals("400", errors.getJSONObject(0).getString("code"))

        assertTrue(call("prove-prefill", "{}").getCompletionExceptionOrNull()!!.message!!.contains("ssn"))
    }
}
