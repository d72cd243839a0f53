package com.cylanix.sportsbook.games

import androidx.preference.PreferenceManager
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.data.FDLocationStoreImpl
import com.cylanix.sportsbook.data.FDSessionStoreImpl
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.events.FDGameLaunchIntercepted
import com.cylanix.sportsbook.events.LaunchGameInPopup
import com.cylanix.sportsbook.flows.FDCasinoUseCase
import com.cylanix.sportsbook.flows.FDGeolocationStatusChange
import com.cylanix.sportsbook.flows.LocationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** Job 6: a casino game launch waits for the geolocation and then opens in the game popup. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()
    private val launched = CopyOnWriteArrayList<String>()

    inner class Popup {
        @Subscribe fun on(e: LaunchGameInPopup) { launched += e.url }
    }

    @Test
    fun launchDuringGeolocationOpensThePopupOnceVerifiedWithTheWebviewParameters() {
        val session = FDSessionStoreImpl(bus, object : AuthProvider {
            override fun authToken() = "token"
            override fun basicAuthToken() = ""
            override fun clientToken() = ""
        }).apply { storeSessionData("session-1"); storeUserData("user-1", null) }
        val location = FDLocationStoreImpl(SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)), bus)
            .apply { storeLocationStatus(LocationStatus.IN_PROGRESS) }
        FDCasinoUseCase(bus, session, location, StateStore().apply { setState("NJ") })
        bus.register(Popup())

        bus.post(FDGameLaunchIntercepted("https://casino.example/launchGame.do?id=7", "https://casino.example/lobby"))
        Thread.sleep(300)
        assertEquals(emptyList<String>(), launched)

        bus.post(FDGeolocationStatusChange(LocationStatus.VERIFIED))
        val end = System.currentTimeMillis() + 5_000
        while (launched.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("https://casino.example/popWhiteLabelGame.do?id=7&uiView=true&platform=android_webview&lang=en"), launched)
    }
}
