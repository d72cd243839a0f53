package com.cylanix.bridgewebview.webview

import com.cylanix.bridgewebview.model.BridgeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity

@RunWith(RobolectricTestRunner::class)
class BridgeWebViewTest {

    private val webView = BridgeWebView(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun aPagesPostMessageReachesTheCallbackAsABridgeModel() {
        val received = mutableListOf<BridgeModel>()
        webView.setInterfaceCallback({ received += it })

        val bridge = shadowOf(webView).getJavascriptInterface("androidBridge") as WebViewJavaScriptInterface
        bridge.postMessage("""{"type":"betPlaced","payload":{"stake":5,"market":"win"}}""")
        bridge.postMessage("not json")

        val model = received.single()
        assertEquals("betPlaced", model.type)
        assertEquals(mapOf("stake" to 5.0, "market" to "win"), model.payload)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun injectEvaluatesTheFormattedScript() {
        webView.setInjector("window.onBridge(%s);")
        webView.inject(BridgeModel("login", mapOf("user" to "ann")))

        assertEquals("""window.onBridge({"type":"login","payload":{"user":"ann"}});""",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun loadUrlSetsTheCookiesThenLoadsWithTheHeaders() {
        webView.setHeaders(mapOf("X-App" to "sportsbook"))
        webView.loadUrl("https://example.test/page", listOf(Cookie("session", "abc", "https://example.test")))

        assertEquals("session=abc", android.webkit.CookieManager.getInstance().getCookie("https://example.test"))
        assertEquals("https://example.test/page", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("X-App" to "sportsbook"), shadowOf(webView).lastAdditionalHttpHeaders)
    }
}
