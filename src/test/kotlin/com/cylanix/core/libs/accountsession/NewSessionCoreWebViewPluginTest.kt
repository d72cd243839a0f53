package com.cylanix.core.libs.accountsession

import android.util.Base64
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.keychain.AlgorithmParameters
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.Cryptographer
import com.cylanix.core.libs.accountsession.keychain.KeyProvider
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.usecase.SetDeviceMarkerUseCase
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebViewFragment
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewSessionCoreWebViewPluginTest {

    private val ioc = CoreIoC()
    private val log = LogSessionEventUseCase(LogEventUseCase(ioc))
    private val cache = CoreWebViewSessionCache()
    private val plugin = NewSessionCoreWebViewPlugin(
        CoroutineScope(Dispatchers.Unconfined),
        cache,
        SetDeviceMarkerUseCase(DeviceMarkersDataSource(ioc, Cryptographer(), KeyProvider(AlgorithmParameters(), log), CipherProvider(AlgorithmParameters(), log))),
    )
    private val webView = object : ICoreWebView {
        override fun executeJavascript(script: String) {}
        override var config: CoreWebViewConfig? = null
        override val cookies: Map<String, String> = emptyMap()
        override val fragment: CoreWebViewFragment? = null
        override var source: String? = null
    }

    private fun jwt(claims: String) = listOf("""{"alg":"none"}""", claims, "sig")
        .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    private fun send(topic: String, method: String, payload: String) = runBlocking {
        val next = async(Dispatchers.Unconfined) { cache.sessions.first() }
        plugin.onMessage(webView, topic, method, payload, null)
        withTimeout(5_000) { next.await() }
    }

    @Test
    fun anAccountSessionNewMessageFromThePageYieldsTheSession() {
        val session = JSONObject().put("sessionId", "s-9").put("authToken", jwt("""{"exp":4102444800}""")).put("loginToken", jwt("""{"exp":4102444800}"""))
            .put("mfa", """{"enabled":true,"mandatory":false}""")
        val received = send("account-session", "new", JSONObject().put("session", session).toString())!!

        assertEquals("s-9", received.sessionId)
        assertEquals(true, received.mfa!!.enabled)
        assertNull(send("account-session", "new", """{"session":{"sessionId":"s-10"}}"""))
    }
}
