package com.cylanix.sportsbook.games

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.TestHostActivity
import com.cylanix.sportsbook.TestHostApp
import com.cylanix.sportsbook.awaitMain
import com.cylanix.sportsbook.behaviours.GameLaunchBehaviour
import com.cylanix.sportsbook.behaviours.HandlesGameLaunch
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.data.FDLocationStoreImpl
import com.cylanix.sportsbook.data.FDSessionStoreImpl
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.events.FDGameLaunchIntercepted
import com.cylanix.sportsbook.events.LaunchGameInPopup
import com.cylanix.sportsbook.events.VelveTecNearingExpiryOrExpired
import com.cylanix.sportsbook.flows.gan.CasinoGameHoldDialog
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManagerImp
import com.cylanix.sportsbook.flows.FDCasinoUseCase
import com.cylanix.sportsbook.flows.FDGeolocationStatusChange
import com.cylanix.sportsbook.flows.LocationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@HandlesGameLaunch
class GameHostActivity : TestHostActivity()

/** Job 6: a casino game launch waits for the geolocation and then opens in the game popup; the hold and block dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHostApp::class)
class GameLaunchTest {
    private val app = RuntimeEnvironment.getApplication() as TestHostApp
    private val bus = app.bus
    private val launched = CopyOnWriteArrayList<String>()

    inner class Popup {
        @Subscribe fun on(e: LaunchGameInPopup) { launched += e.url }
    }

    private fun casinoDuringGeolocation() {
        val session = FDSessionStoreImpl(bus, object : AuthProvider {
            override fun authToken() = "token"
            override fun basicAuthToken() = ""
            override fun clientToken() = ""
        }).apply { storeSessionData("session-1"); storeUserData("user-1", null) }
        val location = FDLocationStoreImpl(SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)), bus)
            .apply { storeLocationStatus(LocationStatus.IN_PROGRESS) }
        FDCasinoUseCase(bus, session, location, StateStore().apply { setState("NJ") })
    }

    @Test
    fun launchDuringGeolocationOpensThePopupOnceVerifiedWithTheWebviewParameters() {
        casinoDuringGeolocation()
        bus.register(Popup())

        bus.post(FDGameLaunchIntercepted("https://casino.example/launchGame.do?id=7", "https://casino.example/lobby"))
        Thread.sleep(300)
        assertEquals(emptyList<String>(), launched)

        bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        val end = System.currentTimeMillis() + 5_000
        while (launched.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("https://casino.example/popWhiteLabelGame.do?id=7&uiView=true&platform=android_webview&lang=en"), launched)
    }

    private fun GameHostActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun holdDialogStandsWhileGeolocatingAndTheBlockDialogOnExpiryClosesTheGame() {
        val config = ProdConfigProvider(app, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)), app.cacheDir)
        app.members[GameLaunchBehaviour::class.java] = { (it as GameLaunchBehaviour).bus = bus }
        app.members[GamePopupDialog::class.java] = {
            GamePopupDialog_MembersInjector.injectGameTimersPresenter(it as GamePopupDialog,
                GameTimersPresenterImpl(bus, config, SportsBookCookieManagerImp(CookieManager.getInstance())))
            GamePopupDialog_MembersInjector.injectWebViewClient(it, WebViewClient())
        }
        val activity = Robolectric.buildActivity(GameHostActivity::class.java).setup().get()
        casinoDuringGeolocation()

        bus.post(FDGameLaunchIntercepted("https://casino.example/launchGame.do?id=7", "https://casino.example/lobby"))
        assertTrue(awaitMain { activity.dialog(CasinoGameHoldDialog.TAG)?.view != null })
        val hold = activity.dialog(CasinoGameHoldDialog.TAG)!!.requireView()
        assertEquals(app.getString(R.string.dialog_gan_casino_game_hold_title), hold.findViewById<TextView>(R.id.title).text)

        // verified: the hold dialog goes and the game opens with its timers, the server's clock from the account cookie
        CookieManager.getInstance().setCookie(config.startingAwUrl(), "awServerTime=1700000000000")
        bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        assertTrue(awaitMain { activity.dialog(CasinoGameHoldDialog.TAG) == null && activity.dialog("GamePopupDialog")?.view != null })
        val popup = activity.dialog("GamePopupDialog")!!.requireView()
        assertTrue(awaitMain { popup.findViewById<TextView>(R.id.server_time).text.isNotEmpty() })
        assertEquals("Time 17:13:20", popup.findViewById<TextView>(R.id.server_time).text.toString())
        assertEquals("Game 00:00:00", popup.findViewById<TextView>(R.id.game_time).text.toString())
        assertEquals("https://casino.example/popWhiteLabelGame.do?id=7&uiView=true&platform=android_webview&lang=en",
            shadowOf(popup.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // a second launch plays in the open popup
        bus.post(LaunchGameInPopup("https://casino.example/popWhiteLabelGame.do?id=8"))
        assertTrue(awaitMain { shadowOf(popup.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("id=8") })

        // the geolocation expires while playing: the block dialog's button closes it and the game
        bus.postSticky(VelveTecNearingExpiryOrExpired)
        assertTrue(awaitMain { activity.dialog(CasinoGameVelveTecBlockDialog.TAG)?.view != null })
        activity.dialog(CasinoGameVelveTecBlockDialog.TAG)!!.requireView().findViewById<TextView>(R.id.dismiss).performClick()
        assertTrue(awaitMain { activity.dialog(CasinoGameVelveTecBlockDialog.TAG) == null && activity.dialog("GamePopupDialog") == null })
    }

    @Test
    fun holdDialogDismissedDropsTheWaitingLaunch() {
        app.members[GameLaunchBehaviour::class.java] = { (it as GameLaunchBehaviour).bus = bus }
        val activity = Robolectric.buildActivity(GameHostActivity::class.java).setup().get()
        casinoDuringGeolocation()
        bus.register(Popup())

        bus.post(FDGameLaunchIntercepted("https://casino.example/launchGame.do?id=7", "https://casino.example/lobby"))
        assertTrue(awaitMain { activity.dialog(CasinoGameHoldDialog.TAG)?.view != null })
        activity.dialog(CasinoGameHoldDialog.TAG)!!.requireView().findViewById<TextView>(R.id.dismiss).performClick()
        assertTrue(awaitMain { activity.dialog(CasinoGameHoldDialog.TAG) == null })

        bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        Thread.sleep(300)
        assertEquals(emptyList<String>(), launched)
    }
}
