package com.cylanix.core.libs.accounttmx

import org.robolectric.RuntimeEnvironment
import com.cylanix.android.awtmx.AWTmx
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebViewFragment
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTmxTest {

    private val plugins = mutableListOf<ICoreWebViewPlugin>()
    private val registry = object : ICoreWebViewPluginRegistry {
        override fun add(plugin: ICoreWebViewPlugin) { plugins.add(plugin) }
    }
    private val webView = object : ICoreWebView {
        override fun executeJavascript(script: String) {}
        override var config: CoreWebViewConfig? = null
        override val cookies: Map<String, String> = emptyMap()
        override val fragment: CoreWebViewFragment? = null
        override var source: String? = null
    }

    private fun plugin(): ICoreWebViewPlugin {
        val ioc = CoreIoC()
        CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined)).setContext(RuntimeEnvironment.getApplication())
        AccountTmx(registry, ioc) { AWTmx(it) }.initialize()
        return plugins.single { plugin -> plugin.capabilities!!.any { it.topic == "tmx-profile" } }
    }

    @Test
    fun tmxProfileGetProfilesTheSessionAndAnswersItsResult() = runBlocking {
        val promise = CompletableDeferred<String>()
        plugin().onMessage!!(webView, "tmx-profile", "get", """{"sessionId":"session-1"}""", promise)

        val answer = JSONObject(withTimeout(5_000) { promise.await() })
        assertTrue(answer.getBoolean("success"))
    }

    @Test
    fun aPayloadWithoutSessionIdFailsThePromise() {
        val promise = CompletableDeferred<String>()
        plugin().onMessage!!(webView, "tmx-profile", "get", """{"other":1}""", promise)

        assertTrue(promise.isCancelled)
    }
}
