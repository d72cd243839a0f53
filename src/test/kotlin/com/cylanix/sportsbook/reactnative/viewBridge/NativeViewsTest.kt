package com.cylanix.sportsbook.reactnative.viewBridge

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.SeekBar
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.libs.casinogamewindowlauncher.contract.ICasinoGameWindowLauncher
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.reactnative.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The view managers of NativeViewPackage and their dispatchToNative modules, from the app's host. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NativeViewsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = AppHost().apply { context.onHostResume(activity) }
    private val js = host.js
    private val screen = FrameLayout(activity).also { activity.setContentView(it) }

    /** Renders a view on the screen, as React does (views run their posted work once attached). */
    private fun show(name: String, props: Map<String, Any> = emptyMap()) = js.createView(name, props).also { screen.addView(it) }

    @After
    fun tearDown() {
        // The casino use cases live once per process: leave them logged out and without a view.
        js.call("RNCasinoContainerView", "dispatchToNative", mapOf("type" to "casino/bridge/to-native/casinoExit"))
        js.call("RNCasinoExtraView", "dispatchToNative", mapOf("type" to "casino/bridge/to-native/casinoExit"))
        host.destroy()
    }

    private fun toReact(view: View) = js.events.filter { it.name == "onDispatchToReact" && it.viewTag == view.id }.map { it.data }

    private fun pageRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun pixels(view: View, width: Int, height: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun casinoLobbyLoadsTheRegionsLobbyAsksForLoginThenLaunchesTheParkedGame() {
        val lobby = show("RNCasinoContainerView")
        js.call("RNCasinoContainerView", "dispatchToNative", mapOf("type" to "casino/bridge/to-native/launchCasinoInRegion",
            "payload" to mapOf("sportsbookRegion" to "NJ", "environment" to "prod", "ipAddress" to "10.1.2.3")))
        ShadowLooper.idleMainLooper()
        val web = lobby.findViewById<WebView>(R.id.casino_webview)!!
        assertEquals("https://xsell.sportsbook.betting.example", shadowOf(web).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie("https://sportsbook.betting.example/")
        assertTrue(cookies, cookies.contains("X-Sportsbook-Region=nj") && cookies.contains("X-Sportsbook-Client-Api-Token=YOUR_CLIENT_API_TOKEN"))

        // The page opens a game while nobody is logged in: React is asked for the login.
        val game = "https://xsell.sportsbook.betting.example/launch-game/slots-7"
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, pageRequest(game)))
        assertEquals(listOf(mapOf("type" to "casino/bridge/to-react/onTriggerLogin")), toReact(lobby))

        js.call("RNCasinoContainerView", "dispatchToNative", mapOf("type" to "casino/bridge/to-native/loginFlowComplete",
            "payload" to mapOf("authToken" to "a-1", "loginToken" to "l-1", "geolocationData" to mapOf("geoToken" to "g-1"))))
        assertEquals(listOf(mapOf("type" to "casino/bridge/to-react/onServerTimeUpdateRequested"),
            mapOf("type" to "casino/bridge/to-react/onLaunchGameWindow", "payload" to mapOf("launchUrl" to game))), toReact(lobby).drop(1))
        assertTrue(CookieManager.getInstance().getCookie(game).contains("velvetec_ip_address=10.1.2.3"))
    }

    @Test
    fun casinoExtraLoadsThePromotionsLeaderboardAndHandsExternalLinksToReact() {
        val extra = show("RNCasinoExtraView")
        js.call("RNCasinoExtraView", "dispatchToNative", mapOf("type" to "casino-extra/bridge/to-native/onLaunchCasinoExtra",
            "payload" to mapOf("sportsbookRegion" to "on", "params" to mapOf("promoCode" to "ABC", "content" to "leaderboards"))))
        ShadowLooper.idleMainLooper()
        val web = extra.findViewById<WebView>(R.id.casino_webview)!!
        assertEquals("https://xsell.sportsbook.betting.ca.example/promotions/ABC/leaderboard", shadowOf(web).lastLoadedUrl)

        val wrapper = shadowOf(web).getJavascriptInterface("Wrapper")
        wrapper.javaClass.getMethod("OpenExternalURL", String::class.java).invoke(wrapper, "https://rules.example/terms")
        assertEquals(listOf(mapOf("type" to "casino-extra/bridge/to-react/onLoadExternalUrl",
            "payload" to mapOf("webViewUrl" to "https://rules.example/terms"))), toReact(extra))
    }

    @Test
    fun umInitializerStartsTheGameLauncherWhoseGameViewLaunchesAndExitsToReact() {
        js.call("UMInitializer", "startCasinoUMs", null)
        assertNotNull(CoreIoC.instance.resolve(ICasinoGameWindowLauncher::class.java))

        val lobby = show("RNCasinoContainerView")
        val gameView = show("CasinoGameView")
        js.call("CasinoGameView", "dispatchToNative", mapOf("type" to "casino-game/bridge/to-native/onLaunchGame",
            "payload" to mapOf("uri" to "https://games.casino.example/play/9", "authToken" to "a-1", "loginToken" to "l-1")))
        ShadowLooper.idleMainLooper()
        assertEquals("https://games.casino.example/play/9", shadowOf(gameView.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // Tokens gone: the game exits to React and the lobby asks for the balance.
        js.call("CasinoGameView", "dispatchToNative", mapOf("type" to "casino-game/bridge/to-native/onTokensRefresh",
            "payload" to mapOf("authToken" to "", "loginToken" to "")))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(mapOf("type" to "casino-game/bridge/to-react/onExit")), toReact(gameView))
        assertEquals(listOf(mapOf("type" to "casino/bridge/to-react/onBalanceUpdateRequested")), toReact(lobby))
    }

    @Test
    fun xSellLoadsTheLaunchUrlWithItsCookiesAndBridgesMessagesBothWays() {
        val xSell = show("RNXSellWebView", mapOf("launchUrl" to "https://xsell.cylanix.com/home", "amplitudeDeviceId" to "amp-1"))
        ShadowLooper.idleMainLooper()
        val web = xSell.findViewById<WebView>(R.id.webview)!!
        assertEquals("https://xsell.cylanix.com/home", shadowOf(web).lastLoadedUrl)
        assertEquals(mapOf("x-clientapp" to "android-xSell"), shadowOf(web).lastAdditionalHttpHeaders)
        assertTrue(CookieManager.getInstance().getCookie(".cylanix.com").contains("amp_device_id=amp-1"))

        js.call("RNXSellWebViewManager", "dispatchToNative", mapOf("type" to "x-sell/bridge/to-web/balance", "payload" to mapOf("cash" to 5.0)), xSell.id)
        ShadowLooper.idleMainLooper()
        assertEquals("typeof mediatorChannels !== \"undefined\" && mediatorChannels.ios.dispatch({\"type\":\"x-sell/bridge/to-web/balance\",\"payload\":{\"cash\":5.0}});",
            shadowOf(web).lastEvaluatedJavascript)

        val bridge = shadowOf(web).getJavascriptInterface("androidBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"type":"x-sell/bridge/to-react/close"}""")
        assertEquals(listOf(mapOf("type" to "x-sell/bridge/to-react/close")), toReact(xSell))
    }

    @Test
    fun sliderTakesItsRangeAndSendsSnappedValuesWhileAndAfterSliding() {
        val slider = js.createView("RNAndroidSlider", mapOf("min" to 0.0, "max" to 50.0, "increment" to 5.0, "value" to 10.0, "lineColor" to "#00FF00")) as SeekBar
        assertEquals(50, slider.max)
        assertEquals(10, slider.progress)
        assertEquals(Color.GREEN, slider.progressTintList!!.defaultColor)

        val listener = shadowOf(slider).onSeekBarChangeListener
        listener.onStartTrackingTouch(slider)
        listener.onProgressChanged(slider, 21, true)
        listener.onStopTrackingTouch(slider)
        val events = js.events.filter { it.viewTag == slider.id }.map { it.name to it.data }
        assertEquals("onValueChange" to mapOf("value" to "20"), events.first())
        assertEquals("onSlidingComplete" to mapOf("value" to "20"), events.last())
        assertEquals(20, slider.progress)
    }

    @Test
    fun pieChartAndLoadingIndicatorDrawInTheColoursOfTheirProps() {
        val pie = js.createView("RNAndroidPieChart", mapOf("arcPadding" to 4.0, "pieColors" to listOf("#FF0000", "#0000FF"), "piePercentages" to listOf(50.0, 50.0)))
        val chart = pixels(pie, 160, 120)
        // The first half runs clockwise from the top (its right edge), the second back up (its left edge).
        assertEquals(Color.RED, chart.getPixel(140, 35))
        assertEquals(Color.BLUE, chart.getPixel(10, 35))

        val dots = pixels(js.createView("FDLoadingIndicator", mapOf("dotColor" to "#00FF00")), 100, 20).getPixel(10, 10)
        assertEquals(0x00FF00, dots and 0xFFFFFF)
    }

    /** A chart on screen is redrawn when JS changes any of its props. */
    @Test
    fun pieChartOnScreenIsRedrawnWhenItsPropsChange() {
        val pie = show("RNAndroidPieChart", mapOf("pieColors" to listOf("#FF0000"), "piePercentages" to listOf(50.0)))
        for (props in listOf(mapOf("piePercentages" to listOf(25.0, 75.0)), mapOf("pieColors" to listOf("#00FF00")), mapOf("arcPadding" to 8.0))) {
            shadowOf(pie).clearWasInvalidated()
            js.updateView(pie, props)
            assertTrue("$props", shadowOf(pie).wasInvalidated())
        }
    }
}
