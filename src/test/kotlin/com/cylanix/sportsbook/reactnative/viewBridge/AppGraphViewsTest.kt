package com.cylanix.sportsbook.reactnative.viewBridge

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.sportsbook.ActivityProvider
import com.cylanix.sportsbook.AppStartTest
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.SportsbookApplication
import com.cylanix.sportsbook.reactnative.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * What the app's modules and views need from the application's graph: they run on SportsbookApplication,
 * in AppStartTest's sandbox (its graphics mode), whose per-process objects the app's start may fill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SportsbookApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppGraphViewsTest {
    private val start = AppStartTest()
    private lateinit var host: AppHost

    @Before
    fun startTheApp() {
        start.installAndStartTheApp()
        host = AppHost()
    }

    @After
    fun tearDown() {
        host.destroy()
        start.forgetTheAnalyticsStart()
    }

    @Test
    fun umInitializerStartsTheChatLibraryWithTheActivityProvider() {
        // The chat adds its web view plugin once per process (a second start is refused): start it on
        // the plugins without it, and put them back after.
        val registry = CoreWebViewPluginRegistry.instance
        @Suppress("UNCHECKED_CAST")
        val plugins = registry.javaClass.getDeclaredField("pluginList").apply { isAccessible = true }.get(registry) as MutableList<ICoreWebViewPlugin>
        val kept = plugins.toList()
        plugins.removeAll { it.id == "cylanix/salesforce-chat" }
        try {
            host.js.call("UMInitializer", "startUMs", null)
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            assertSame(activity, ActivityProvider.get())
        } finally {
            plugins.clear()
            plugins.addAll(kept)
        }
    }

    @Test
    fun casinoGameViewLaunchesTheGameWithItsCookiesAndExitsToReact() {
        host.context.onHostResume(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val js = host.js
        val view = js.createView("RNCasinoGameView", emptyMap<String, Any>())
        js.call("RNCasinoGameView", "dispatchToNative", mapOf("type" to "casino-game/bridge/to-native/onLaunchGame",
            "payload" to mapOf("uri" to "https://games.casino.example/play/3", "authToken" to "a-1", "loginToken" to "l-1", "sportsbookRegion" to "NJ")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://games.casino.example/play/3", shadowOf(view.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie("https://games.casino.example/")
        listOf("X-Auth-Token=a-1", "X-Login-Token=l-1", "X-Region=nj", "x-is-quick-launch=false").forEach { assertTrue(cookies, cookies.contains(it)) }

        js.call("RNCasinoGameView", "dispatchToNative", mapOf("type" to "casino-game/bridge/to-native/onExit"))
        assertEquals(listOf(mapOf("type" to "casino-game/bridge/to-react/onExit")),
            js.events.filter { it.name == "onDispatchToReact" && it.viewTag == view.id }.map { it.data })
    }
}
