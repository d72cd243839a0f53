package com.cylanix.sportsbook.reactnative

import android.os.Looper
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.realitycheck.api.EnvironmentChanged
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.android.realitycheck.client.RealityCheckSDK
import com.cylanix.android.realitycheck.usecase.RealityCheckAppForegroundedEvent
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.flows.DialogHostActivity
import com.cylanix.sportsbook.reality.RealityCheckCallback
import com.cylanix.sportsbook.reality.RealityCheckSessionProvider
import com.cylanix.sportsbook.reality.RealityCheckV2Presenter
import com.cylanix.testing.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealityCheckBridgeTest {
    private val server = MockWebServer().apply { start() }
    private val sessions = RealityCheckSessionProvider()
    private val sdk = RealityCheck.newInstance("client-token", sessions, Environment.Custom("http://127.0.0.1:1/"), object : IRealityCheckCallback {
        override fun onRealityCheckEvent(title: String, message: String, cta: String) = Unit
        override fun onRealityCheckError(error: RealityCheckAPIError) = Unit
    }, "NJ") as RealityCheckSDK
    private val host = AppHost(realityCheck = sdk, realityCheckSessions = sessions)

    /** The SDK bus's events, once its own subscribers have taken them. */
    internal class Seen {
        val events = CopyOnWriteArrayList<Any>()
        @Subscribe fun on(e: EnvironmentChanged) { events += e }
        @Subscribe fun on(e: RealityCheckAppForegroundedEvent) { events += e }
    }
    private val seen = Seen().also { sdk.eventBus.register(it) }

    @After
    fun tearDown() {
        host.destroy()
        server.shutdown()
    }

    @Test
    fun realityCheckBridgeLogsTheUserInAgainstTheApiUrlItWasGiven() {
        server.enqueue(MockResponse().setBody("""{"amount_wagered":"1","session_time_minutes":1,"session_time_seconds":60,
            |"reality_check_interval":20,"session_start_time":"2024-01-01T19:00:00Z"}""".trimMargin()))
        host.js.call("FDRealityCheckBridge", "updateAPIUrl", "http://127.0.0.1:${server.port}/")
        host.bus.post(AppInForeground)
        val end = System.currentTimeMillis() + 30_000
        while (seen.events.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(sdk.appVisible)

        host.js.call("FDRealityCheckBridge", "userLoggedIn", "u1", "user-token")
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/users/u1/reality_check", request.path)
        assertEquals("user-token", request.getHeader("X-Auth-Token"))
    }

    @Test
    fun loggingOutClosesTheRealityCheckDialogOnTheScreen() {
        val activity = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
        val presenter = RealityCheckV2Presenter(host.bus).apply { onCreate(activity) }
        val dialog = { activity.supportFragmentManager.findFragmentByTag("RealityCheckDialogV2") }
        RealityCheckCallback(host.bus).onRealityCheckEvent("Reality check", "You have played for an hour", "OK")
        waitUntil { dialog() != null }

        host.js.call("FDRealityCheckBridge", "userLoggedOut")
        waitUntil { dialog() == null }
        presenter.onPause()
    }
}
