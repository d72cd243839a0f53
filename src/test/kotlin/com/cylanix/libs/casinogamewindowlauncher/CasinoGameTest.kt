package com.cylanix.libs.casinogamewindowlauncher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.libs.casinogamewindowlauncher.contract.ICasinoGameWindowLauncher
import com.cylanix.libs.casinogamewindowlauncher.game.CasinoGameViewListener
import com.cylanix.libs.casinogamewindowlauncher.game.domain.CasinoGameUseCase
import com.cylanix.libs.casinogamewindowlauncher.game.domain.DefaultCookieFactory
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.webview.CasinoGameView
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.bridge.sportsbook.AndroidWindowJSBridge
import com.cylanix.libs.casinogamewindowlauncher.utils.BuildConfigData
import com.cylanix.libs.casinogamewindowlauncher.utils.CasinoWebHelper
import com.cylanix.libs.casinogamewindowlauncher.utils.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CasinoGameTest {
    private val toReact = mutableListOf<Map<String, Any>>()
    private val exits = mutableListOf<String?>()
    private val listener = object : CasinoGameViewListener {
        override fun onExit(redirectUrl: String?) { exits.add(redirectUrl) }
        override fun onRecentlyPlayedRefreshRequested() {}
        override fun onDispatchToReact(action: Map<String, Any>) { toReact.add(action) }
    }
    private lateinit var view: CasinoGameView
    private lateinit var webView: WebView
    private val useCase = CasinoGameUseCase(DefaultCookieFactory())

    @Before
    fun setUp() {
        CoreConfig.instance.setContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = CasinoGameWindowLauncher.instance.createCasinoGameView(activity,
            BuildConfigData("2.1", "SelfDist", 21, false, "SportsbookApp", "com.cylanix.sportsbook"))
        view.listener = listener
        activity.setContentView(view)
        webView = view.findViewById(R.id.web_view)!!
        useCase.setView(view)
    }

    private fun event(type: String, payload: Map<String, Any?> = emptyMap()) {
        useCase.receiveEvent(mapOf("type" to "casino-game/bridge/to-native/$type", "payload" to payload))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initializeRegistersTheLauncherAndLaunchLoadsTheGameWithItsCookies() {
        CasinoGameWindowLauncher.instance.initialize()
        assertSame(CasinoGameWindowLauncher.instance, CoreIoC.instance.resolve(ICasinoGameWindowLauncher::class.java))

        event("onLaunchGame", mapOf("uri" to "https://games.casino.example/play/7", "authToken" to "auth-1",
            "loginToken" to "login-1", "sportsbookRegion" to " NJ"))

        assertEquals("https://games.casino.example/play/7", shadowOf(webView).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie("https://games.casino.example/")
        listOf("X-Auth-Token=auth-1", "X-Login-Token=login-1", "X-Region=nj", "x-is-quick-launch=false").forEach {
            assertTrue(cookies, cookies.contains(it))
        }
        assertTrue(webView.settings.userAgentString.endsWith("Version/2.1 SportsbookApp SelfDist/21"))
    }

    @Test
    fun pauseResumeAndTokenRefreshReachTheGame() {
        event("onLaunchGame", mapOf("uri" to "https://games.casino.example/play/8"))
        event("onPause")
        event("onResume")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("BACK_TO_FOREGROUND"))

        event("onTokensRefresh", mapOf("authToken" to "auth-2", "loginToken" to "login-2", "userId" to "u1"))
        assertTrue(CookieManager.getInstance().getCookie("https://games.casino.example/").contains("X-Auth-Token=auth-2"))
        assertEquals(emptyList<String?>(), exits)

        event("onTokensRefresh", mapOf("authToken" to "", "loginToken" to "login-2"))
        assertEquals(listOf<String?>(""), exits)
    }

    @Test
    fun theWrapperBridgeDrivesTheHeaderPreferencesAndReact() {
        val wrapper = shadowOf(webView).getJavascriptInterface("AndroidWrapper")
        val call = { name: String, args: Array<Any> ->
            wrapper.javaClass.methods.first { it.name == name }.invoke(wrapper, *args).also {
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val header = view.findViewById<FrameLayout>(R.id.title_bar_view)!!
        call("onEvent", arrayOf("HIDE_HEADER", ""))
        assertEquals(0, header.layoutParams.height)
        call("onEvent", arrayOf("SHOW_HEADER", ""))
        assertEquals(view.resources.getDimension(R.dimen.game_popup_overlap_height).toInt(), header.layoutParams.height)

        call("savePreference", arrayOf("lastGame", "7"))
        assertEquals("7", call("getPreference", arrayOf("lastGame")))
        assertEquals(true, call("isWrapper", arrayOf()))

        call("onEvent", arrayOf("SHOW_DEPOSIT", ""))
        call("onEvent", arrayOf("OPEN_EXTERNAL_WEBVIEW", "https://sportsbook.example/promo"))
        assertEquals("casino/bridge/to-react/onTriggerDeposit", toReact[0]["type"])
        assertEquals(mapOf("webViewUrl" to "https://sportsbook.example/promo", "shouldReplaceRoute" to false), toReact[1]["payload"])
        call("onEvent", arrayOf("GAME_LAUNCHER_CLOSE", ""))
        assertEquals(listOf<String?>(""), exits)
    }

    @Test
    fun aGameRequestWhoseUrlJavaRejectsIsLoadedAndACloseUrlExits() {
        val client = shadowOf(webView).webViewClient
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.shouldInterceptRequest(webView, request("https://games.casino.example/assets/reel|7.png"))
        assertEquals(emptyList<String?>(), exits)

        client.shouldInterceptRequest(webView, request("https://games.casino.example/ga-closegame"))
        assertEquals(1, exits.size)
    }

    @Test
    fun theAndroidBridgeOpensLinksInABrowser() {
        // Built here on this test's application: the launcher's graph keeps the first test's one.
        val app = RuntimeEnvironment.getApplication()
        val configManager = ConfigManager().apply { appConfig = BuildConfigData("2.1", "SelfDist", 21, false, "App", app.packageName) }
        AndroidWindowJSBridge(app, CasinoWebHelper(app, configManager)).redirectToBrowser("https://rg.example/help")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://rg.example/help", intent.dataString)
    }
}
