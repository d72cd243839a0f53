package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.sportsbook.reactnative.AppHost
import com.cylanix.testing.waitUntil
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreWebViewBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = Config(AppDomain.Sportsbook("nj"), "client-token", Environment.Prod(), "5.0")
    private lateinit var js: JavaScriptSide

    @Before
    fun setUp() {
        CoreConfig.instance.setConfig(config)
        waitUntil { CoreConfig.instance.config == config }
        val manager = ReactInstanceManager(app, listOf(CoreWebViewReactPackage()))
        manager.createReactContextInBackground()
        js = JavaScriptSide.of(manager.currentReactContext)
    }

    private fun render(uuid: String, config: Map<String, Any?>, js: JavaScriptSide = this.js): CoreWebView {
        val view = js.createView(
            "CoreWebViewBridge",
            mapOf("reactNativeViewUUID" to uuid, "config" to config, "source" to "/account"),
        ) as CoreWebView
        waitUntil { shadowOf(view.webView).lastLoadedUrl != null }
        return view
    }

    @Test
    fun moduleCallsReachTheViewByItsJsUuidAndViewEventsGoToJs() {
        val view = render("view-1", mapOf("cookies" to mapOf("promo" to "spring"), "urlBlockList" to listOf(".*/join.*")))
        val shadow = shadowOf(view.webView)

        js.call("CoreWebViewModule", "executeJavascript", "view-1", "window.scrollTo(0, 0)")
        waitUntil { shadow.lastEvaluatedJavascript == "window.scrollTo(0, 0)" }
        js.call("CoreWebViewModule", "updateSource", "view-1", "/account/withdraw")
        waitUntil { shadow.lastLoadedUrl.endsWith("/account/withdraw") }
        js.call("CoreWebViewModule", "updateConfig", "view-1", mapOf("cookies" to mapOf("promo" to "summer"), "scrollEnabled" to false))
        shadow.webViewClient.shouldOverrideUrlLoading(view.webView, "https://account.example/join")

        assertEquals("https://account.nj.sportsbook.brand-us.example/account/withdraw", shadow.lastLoadedUrl)
        assertEquals("/account/withdraw", js.call("CoreWebViewModule", "getSource", "view-1").value)
        assertEquals(false, (js.call("CoreWebViewModule", "getConfig", "view-1").value as Map<*, *>)["scrollEnabled"])
        waitUntil { (js.call("CoreWebViewModule", "getCookies", "view-1").value as Map<*, *>)["promo"] == "summer" }
        assertTrue(js.call("CoreWebViewModule", "getSource", "no-such-view").isRejected)
        // The config from updateConfig has no block list, so nothing was blocked.
        assertTrue(js.events.none { it.name == "onUrlBlocked" })

        js.call("CoreWebViewModule", "updateConfig", "view-1", mapOf("urlBlockList" to listOf(".*/join.*")))
        shadow.webViewClient.shouldOverrideUrlLoading(view.webView, "https://account.example/join")
        val blocked = js.events.single { it.name == "onUrlBlocked" }
        assertEquals(view.id, blocked.viewTag)
        assertEquals(mapOf("url" to "https://account.example/join"), blocked.data)
    }

    @Test
    fun aJsPluginAnswersAPageMessageThroughResolveOnMessage() {
        js.call("PluginRegistry", "addListener", "onMessage")
        js.call(
            "PluginRegistry", "addPlugin", "plugin-1",
            mapOf("id" to "js/geo", "capabilities" to listOf(mapOf("topic" to "js-geo", "version" to 1, "methods" to listOf("get")))),
        )
        val view = render("view-2", emptyMap())
        val shadow = shadowOf(view.webView)

        (shadow.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge).onMessage("js-geo", "get", "{\"precise\":true}", "page-1")
        // The plugin hears it as a module event; the view's own onMessage event carries no promise.
        waitUntil { js.events.any { it.name == "onMessage" && it.viewTag < 0 } }
        val message = js.events.single { it.name == "onMessage" && it.viewTag < 0 }.data as Map<*, *>
        js.call("PluginRegistry", "resolveOnMessage", message["promiseUUID"], "plugin-1", true, "NJ")
        waitUntil { shadow.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise") }

        assertEquals(mapOf("pluginUUID" to "plugin-1", "topic" to "js-geo", "method" to "get", "payload" to "{\"precise\":true}"), message - "promiseUUID")
        assertEquals("coreWebView.private.resolvePromise(\"page-1\", true, \"NJ\")", shadow.lastEvaluatedJavascript)
    }

    @Test
    fun aJsPluginHearsAViewsPageLoadEventByNameAndUrl() {
        js.call("PluginRegistry", "addListener", "onPageLoadEvent")
        js.call("PluginRegistry", "addPlugin", "plugin-5", mapOf("id" to "js/pages"))
        val view = render("view-5", emptyMap())

        shadowOf(view.webView).webViewClient.onPageStarted(view.webView, "https://account.example/promos", null)
        val heard = { js.events.map { it.data }.filterIsInstance<Map<*, *>>().firstOrNull { it["pluginUUID"] == "plugin-5" } }
        waitUntil { heard() != null }

        assertEquals("pageStartedLoading", heard()!!["eventName"])
        assertEquals("https://account.example/promos", heard()!!["url"])
    }

    @Test
    fun aTopicOfTheViewsConfigIsAnsweredThroughTheResolvePromiseProp() {
        val capability = mapOf("topic" to "view-topic", "version" to 1, "methods" to listOf("get"))
        val view = render("view-3", mapOf("capabilities" to listOf(capability)))
        val shadow = shadowOf(view.webView)

        (shadow.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge).onMessage("view-topic", "get", null, "page-3")
        val message = js.events.single { it.name == "onMessage" && it.viewTag == view.id }.data as Map<*, *>
        js.updateView(view, mapOf("resolvePromise" to mapOf("uuid" to message["uuid"], "success" to true, "payload" to "ok")))
        waitUntil { shadow.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise") }
        val resolved = shadow.lastEvaluatedJavascript
        js.updateView(view, mapOf("executeJavascript" to "history.back()"))
        waitUntil { shadow.lastEvaluatedJavascript == "history.back()" }

        assertEquals(mapOf("topic" to "view-topic", "method" to "get"), message - "uuid")
        assertEquals("coreWebView.private.resolvePromise(\"page-3\", true, \"ok\")", resolved)
    }

    @Test
    fun inTheAppsHostATopicSetByUpdateConfigIsAnsweredThroughTheResolvePromiseProp() {
        val host = AppHost()
        val js = host.js
        val view = render("view-4", emptyMap(), js)
        val shadow = shadowOf(view.webView)
        js.call("CoreWebViewModule", "updateConfig", "view-4", mapOf("capabilities" to listOf(mapOf("topic" to "view-topic", "version" to 1, "methods" to listOf("get")))))

        (shadow.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge).onMessage("view-topic", "get", null, "page-4")
        val message = js.events.single { it.name == "onMessage" && it.viewTag == view.id }.data as Map<*, *>
        js.updateView(view, mapOf("resolvePromise" to mapOf("uuid" to message["uuid"], "success" to true, "payload" to "ok")))
        waitUntil { shadow.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise") }
        host.destroy()

        assertEquals("coreWebView.private.resolvePromise(\"page-4\", true, \"ok\")", shadow.lastEvaluatedJavascript)
    }
}
