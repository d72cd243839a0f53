package com.cylanix.coremodules.deeplinks

import android.os.Looper
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.deeplinks.react.CoreDeepLinksPackage
import com.cylanix.coremodules.ioc.CoreIoC
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreDeepLinksTest {
    private val host = "sportsbookapp://account.sportsbook.example/"

    @Test
    fun handleLinkRoutesARegisteredPathAndReportsAnUnknownOne() = runBlocking {
        val ioc = CoreIoC()
        val deepLinks = CoreDeepLinks(ioc)
        deepLinks.initialize()
        deepLinks.setHost(host)
        val handled = mutableListOf<String>()
        deepLinks.register("account/login") { handled += it; CompletableDeferred(true) }
        // A path given with slashes around it matches the same links.
        deepLinks.register("/account/deposit/") { handled += it; CompletableDeferred(true) }

        assertTrue(deepLinks.handleLink("${host}account/login?product=casino").await())
        assertTrue(deepLinks.handleLink("${host}account/deposit").await())
        assertFalse(deepLinks.handleLink("${host}account/unknown").await())
        assertFalse(deepLinks.handleLink("otherapp://account.sportsbook.example/account/login").await())
        // A handler gets what follows its path in the link.
        assertEquals(listOf("?product=casino", ""), handled)
        assertSame(deepLinks, ioc.resolve(ICoreDeepLinks::class.java))
        assertThrows(IllegalStateException::class.java) { deepLinks.register("account") { CompletableDeferred(true) } }
        Unit
    }

    @Test
    fun reactPathHandlerIsAskedThroughCallJsPathHandlerAndItsResultResolvesTheLink() {
        val manager = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(CoreDeepLinksPackage()))
        manager.createReactContextInBackground()
        val js = JavaScriptSide.of(manager.currentReactContext)
        js.call("CoreDeepLinksModule", "setHost", host)
        js.call("CoreDeepLinksModule", "register", "promo/claim", "js-handler-1")

        val reply = js.call("CoreDeepLinksModule", "handleLink", "${host}promo/claim?id=7")
        shadowOf(Looper.getMainLooper()).idle()
        val ask = js.events.single { it.name == "callJsPathHandler" }.data as Map<*, *>
        js.call("CoreDeepLinksModule", "resultFromJSPathHandler", ask["uuidNativeCallback"], true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("?id=7", ask["path"])
        assertEquals("js-handler-1", ask["uuidJsCallback"])
        assertEquals(true, reply.value)
        assertEquals(host, js.call("CoreDeepLinksModule", "getHost").value)
    }

    @Test
    fun aPathRegisteredAgainAfterAJavaScriptReloadAsksTheNewJavaScript() {
        fun startJs() = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(CoreDeepLinksPackage()))
            .run { createReactContextInBackground(); JavaScriptSide.of(currentReactContext) }
        val before = startJs()
        before.call("CoreDeepLinksModule", "setHost", host)
        before.call("CoreDeepLinksModule", "register", "promo/reload", "js-handler-1")
        // A reload starts a new React context; the deep links stay one per process and keep the path.
        val after = startJs()
        after.call("CoreDeepLinksModule", "register", "promo/reload", "js-handler-2")

        after.call("CoreDeepLinksModule", "handleLink", "${host}promo/reload")
        shadowOf(Looper.getMainLooper()).idle()
        val ask = after.events.single { it.name == "callJsPathHandler" }.data as Map<*, *>
        assertEquals("js-handler-2", ask["uuidJsCallback"])
        assertTrue(before.events.none { it.name == "callJsPathHandler" })
    }
}
