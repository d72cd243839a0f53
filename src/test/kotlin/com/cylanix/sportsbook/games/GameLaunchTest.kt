package com.cylanix.sportsbook.games

import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.AppStartTest
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.SportsbookApplication
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.events.FDGameLaunchAwaitingLogin
import com.cylanix.sportsbook.events.FDGameLaunchAwaitingVelveTec
import com.cylanix.sportsbook.events.LaunchGameInPopup
import com.cylanix.sportsbook.events.VelveTecNearingExpiryOrExpired
import com.cylanix.sportsbook.flows.FDGeolocationStatusChange
import com.cylanix.sportsbook.flows.LocationStatus
import com.cylanix.sportsbook.flows.gan.CasinoGameHoldDialog
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A casino game launch that the V1 web shell intercepts waits for the geolocation and opens in the game
 * popup; the hold and block dialogs. From the app's start, in AppStartTest's sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SportsbookApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GameLaunchTest {
    private val start = AppStartTest()
    private lateinit var app: SportsbookApplication
    private lateinit var web: WebViewActivity
    private val launched = CopyOnWriteArrayList<String>()

    @Before
    fun startTheAppAndItsWebShell() {
        start.installAndStartTheApp()
        app = RuntimeEnvironment.getApplication() as SportsbookApplication
        web = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        app.bus.register(object {
            @Subscribe fun on(e: LaunchGameInPopup) { launched += e.url }
        })
    }

    @After
    fun tearDown() {
        CookieManager.getInstance().removeAllCookies(null)
        start.forgetTheAnalyticsStart()
    }

    /** The graph's casino flow's store, set directly: a session posted on the bus would also start a geolocation. */
    private fun <T> flowStore(name: String): T = app.fdFlows.casinoUseCase.let { flow ->
        @Suppress("UNCHECKED_CAST")
        flow.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(flow) as T
    }

    private fun loggedInDuringGeolocation() {
        flowStore<FDSessionStore>("sessionStore").apply { storeSessionData("session-1"); storeUserData("user-1", null) }
        CookieManager.getInstance().setCookie(web.configProvider.startingUrl(), "X-Auth-Token=token")
        app.bus.post(FDGeolocationStatusChange(LocationStatus.IN_PROGRESS))
        waitUntil { flowStore<FDLocationStore>("locationStore").getLocationStatus() == LocationStatus.IN_PROGRESS }
    }

    /** The page asks for a game: the web shell's client intercepts it. */
    private fun launchFromThePage(url: String) {
        val page = web.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, url))
    }

    private fun dialog(tag: String) = web.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun holdDialogStandsWhileGeolocatingThenThePopupPlaysWithItsTimersAndTheBlockDialogOnExpiryClosesIt() {
        loggedInDuringGeolocation()
        launchFromThePage("https://casino.example/launch-game?id=7")
        waitUntil { dialog(CasinoGameHoldDialog.TAG)?.view != null }
        val hold = dialog(CasinoGameHoldDialog.TAG)!!.requireView()
        assertEquals(app.getString(R.string.dialog_gan_casino_game_hold_title), hold.findViewById<TextView>(R.id.title).text)
        assertNull(dialog("GamePopupDialog"))

        // verified: the hold dialog goes and the game opens with its timers, the server's clock from the account cookie
        CookieManager.getInstance().setCookie(web.configProvider.startingAwUrl(), "awServerTime=1700000000000")
        app.bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        waitUntil { dialog(CasinoGameHoldDialog.TAG) == null && dialog("GamePopupDialog")?.view != null }
        val popup = dialog("GamePopupDialog")!!.requireView()
        waitUntil { popup.findViewById<TextView>(R.id.server_time).text.isNotEmpty() }
        assertEquals("Time 17:13:20", popup.findViewById<TextView>(R.id.server_time).text.toString())
        assertEquals("Game 00:00:00", popup.findViewById<TextView>(R.id.game_time).text.toString())
        assertEquals(listOf("https://casino.example/launch-game?id=7&uiView=true&platform=android_webview&lang=en"), launched)
        assertEquals(launched[0], shadowOf(popup.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // a second launch plays in the open popup
        app.bus.post(LaunchGameInPopup("https://casino.example/launch-game?id=8"))
        waitUntil { shadowOf(popup.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("id=8") }

        // the geolocation expires while playing: the block dialog's button closes it and the game
        app.bus.postSticky(VelveTecNearingExpiryOrExpired)
        waitUntil { dialog(CasinoGameVelveTecBlockDialog.TAG)?.view != null }
        dialog(CasinoGameVelveTecBlockDialog.TAG)!!.requireView().findViewById<TextView>(R.id.dismiss).performClick()
        waitUntil { dialog(CasinoGameVelveTecBlockDialog.TAG) == null && dialog("GamePopupDialog") == null }
    }

    /** An already verified player's launch is checked again, then opens in the popup's web view form, as the other branches do. */
    @Test
    fun aVerifiedPlayersLaunchOpensInThePopupForm() {
        loggedInDuringGeolocation()
        app.bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        waitUntil { flowStore<FDLocationStore>("locationStore").getLocationStatus() == LocationStatus.VERIFIED }
        launchFromThePage("https://casino.example/launch-game?id=7")
        waitUntil { app.bus.getStickyEvent(FDGameLaunchAwaitingVelveTec::class.java) != null }

        app.bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        waitUntil { launched.isNotEmpty() }
        assertEquals(listOf("https://casino.example/launch-game?id=7&uiView=true&platform=android_webview&lang=en"), launched)
    }

    @Test
    fun holdDialogDismissedDropsTheWaitingLaunch() {
        loggedInDuringGeolocation()
        launchFromThePage("https://casino.example/launch-game?id=7")
        waitUntil { dialog(CasinoGameHoldDialog.TAG)?.view != null }
        dialog(CasinoGameHoldDialog.TAG)!!.requireView().findViewById<TextView>(R.id.dismiss).performClick()
        waitUntil { dialog(CasinoGameHoldDialog.TAG) == null }

        app.bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        Thread.sleep(300)
        assertEquals(emptyList<String>(), launched)
    }

    @Test
    fun aLaunchWhileLoggedOutOpensOnceVerifiedAndTheGamesClosePageClosesThePopup() {
        launchFromThePage("https://casino.example/launch-game?id=7")
        waitUntil { app.bus.getStickyEvent(FDGameLaunchAwaitingLogin::class.java) != null }
        app.bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        waitUntil { dialog("GamePopupDialog")?.view != null }

        val game = dialog("GamePopupDialog")!!.requireView().findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(game).webViewClient.shouldOverrideUrlLoading(game, "https://casino.${web.configProvider.whitelistedDomains().first()}/ga-closegame"))
        waitUntil { dialog("GamePopupDialog") == null }
    }
}
