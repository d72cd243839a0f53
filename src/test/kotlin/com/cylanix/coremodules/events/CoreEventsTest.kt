package com.cylanix.coremodules.events

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.events.contract.LogLevel
import com.cylanix.coremodules.events.react.CoreEventsPackage
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.testing.waitUntil
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreEventsTest {

    @Test
    fun initializeRegistersOnceAndPageEventsReachTheListener() {
        val ioc = CoreIoC()
        val registry = CoreWebViewPluginRegistry(emptySet())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val coreEvents = CoreEvents(ioc, registry, scope)
        val heard = mutableListOf<Event>()
        coreEvents.observableEvents.onEach { heard += it }.launchIn(scope)

        coreEvents.initialize()
        registry.onMessage(
            webView = NoWebView,
            topic = "core-events", method = "post",
            payload = """{"name":"page-open","data":{"a":1},"logLevel":"warn","isCloudLog":"TRUE"}""",
            deferred = null,
        )

        assertSame(coreEvents, ioc.resolve(ICoreEvents::class.java))
        assertThrows(IllegalStateException::class.java) { coreEvents.initialize() }
        assertEquals(
            listOf(Event { name = "page-open"; data = """{"a":1}"""; logLevel = LogLevel.WARN; isCloudLog = true }),
            heard,
        )
    }

    @Test
    fun reactModuleForwardsLoggedEventsAsCoreEventsEvent() {
        val manager = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(CoreEventsPackage()))
        manager.createReactContextInBackground()
        val js = JavaScriptSide.of(manager.currentReactContext)

        val init = js.call("CoreEventsModule", "initialize")
        // The collector runs on Dispatchers.Default: log until the first event comes through.
        waitUntil {
            js.call("CoreEventsModule", "logEvent", mapOf("name" to "bet-placed", "data" to null, "vendorTag" to null, "logLevel" to "ERROR", "isCloudLog" to false))
            js.events.any { it.name == "CoreEventsEvent" }
        }

        assertTrue(init.isResolved)
        assertEquals(
            mapOf("name" to "bet-placed", "logLevel" to "error", "isCloudLog" to "false"),
            js.events.first { it.name == "CoreEventsEvent" }.data,
        )
        assertTrue(js.call("CoreEventsModule", "initialize").isRejected)
    }
}

private object NoWebView : ICoreWebView {
    override fun executeJavascript(script: String) = Unit
    override var config: com.cylanix.coremodules.webview.config.CoreWebViewConfig? = null
    override val cookies: Map<String, String> = emptyMap()
    override val fragment: com.cylanix.coremodules.webview.CoreWebViewFragment? = null
    override var source: String? = null
}
