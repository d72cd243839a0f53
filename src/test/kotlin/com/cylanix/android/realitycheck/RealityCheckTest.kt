package com.cylanix.android.realitycheck

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.EnvironmentChanged
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.android.realitycheck.client.RealityCheckSDK
import com.cylanix.android.realitycheck.client.RealityCheckSession
import com.cylanix.android.realitycheck.usecase.RealityCheckAppBackgroundedEvent
import com.cylanix.android.realitycheck.usecase.RealityCheckAppForegroundedEvent
import com.cylanix.android.realitycheck.usecase.RequestRealityCheck
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RealityCheckTest {
    private val server = MockWebServer().apply { start() }
    private var session: RealityCheckSession? = RealityCheckSession("u1", "user-token")
    private val events = mutableListOf<Triple<String, String, String>>()
    private val errors = mutableListOf<RealityCheckAPIError>()
    private val callback = object : IRealityCheckCallback {
        override fun onRealityCheckEvent(title: String, message: String, cta: String) { events += Triple(title, message, cta) }
        override fun onRealityCheckError(error: RealityCheckAPIError) { errors += error }
    }
    private val doc = """{"amount_wagered":"1234.567","session_time_minutes":30,"session_time_seconds":1800,
        |"reality_check_interval":20,"session_start_time":"2024-01-01T19:00:00Z"}""".trimMargin()

    private var other: MockWebServer? = null

    @After fun stop() { server.shutdown(); other?.shutdown() }

    /** The bus's visibility and environment events, seen after the SDK's own subscribers (registered before) took them. */
    internal class Delivered { val events = CopyOnWriteArrayList<Any>()
        @Subscribe fun on(e: RealityCheckAppForegroundedEvent) { events += e }
        @Subscribe fun on(e: RealityCheckAppBackgroundedEvent) { events += e }
        @Subscribe fun on(e: EnvironmentChanged) { events += e }
    }
    private val delivered = Delivered()

    private fun sdk(host: String = base(server)) = (RealityCheck.newInstance(
        "client-token", object : IRealityCheckSessionProvider {
            override fun getSession(completion: (RealityCheckSession?) -> Unit) = completion(session)
        }, Environment.Custom(host), callback, "NJ"
    ) as RealityCheckSDK).also { it.eventBus.register(delivered) }

    /** Runs the change, then waits until the bus has delivered the event it posts (so later posts can't overtake it). */
    private fun <T> change(event: Any, change: () -> T): T {
        val count = delivered.events.count { it == event } + 1
        return change().also { until { delivered.events.count { it == event } >= count } }
    }

    private fun visible(rc: RealityCheckSDK, value: Boolean) =
        change(if (value) RealityCheckAppForegroundedEvent else RealityCheckAppBackgroundedEvent) { rc.appVisible = value }

    private fun base(s: MockWebServer) = "http://127.0.0.1:${s.port}/"

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(check())
    }

    @Test
    fun loginFetchesTheCheckAndTheDueCheckCallsBack() {
        server.enqueue(MockResponse().setBody(doc))
        server.enqueue(MockResponse().setBody(doc))
        val rc = sdk()
        visible(rc, true)
        rc.userLoggedIn()
        val first = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/users/u1/reality_check", first.path)
        assertEquals("user-token", first.getHeader("X-Auth-Token"))
        assertEquals("Basic Y2xpZW50LXRva2VuOg==", first.getHeader("Authorization"))

        rc.eventBus.post(RequestRealityCheck)
        until { events.isNotEmpty() }
        val (title, message, cta) = events.single()
        assertEquals("Reality Check" to "OK", title to cta)
        assertTrue(message, message.contains("playing for 30 minutes") && message.contains("\$1,234.56")
                && message.contains("01/01/2024 14:30:00"))
    }

    @Test
    fun aCheckDueInBackgroundWaitsForForegroundAndLogoutStopsIt() {
        repeat(2) { server.enqueue(MockResponse().setBody(doc)) }
        val rc = sdk()
        visible(rc, true)
        rc.userLoggedIn()
        server.takeRequest(30, TimeUnit.SECONDS)!!
        visible(rc, false)
        rc.eventBus.post(RequestRealityCheck)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        visible(rc, true)
        assertEquals("/users/u1/reality_check", server.takeRequest(30, TimeUnit.SECONDS)!!.path)

        session = null
        rc.eventBus.post(RequestRealityCheck)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun comingBackBeforeTheNextCheckIsDueNeitherCallsNorShowsIt() {
        repeat(3) { server.enqueue(MockResponse().setBody(doc)) }
        val rc = sdk()
        visible(rc, true)
        rc.userLoggedIn()
        server.takeRequest(30, TimeUnit.SECONDS)!!
        visible(rc, false)
        rc.eventBus.post(RequestRealityCheck)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        visible(rc, true)
        server.takeRequest(30, TimeUnit.SECONDS)!!
        until { events.size == 1 }

        visible(rc, false)
        visible(rc, true)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        assertEquals(1, events.size)
    }

    @Test
    fun anApiErrorCallsOnRealityCheckErrorAndUpdateEnvironmentMovesTheBase() {
        val other = MockWebServer().apply { start() }.also { other = it }
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error_code":"E1","message":"down"}"""))
        other.enqueue(MockResponse().setBody(doc))
        val rc = sdk()
        visible(rc, true)
        rc.userLoggedIn()
        until { errors.isNotEmpty() }
        assertEquals(500, errors.single().code)
        assertEquals("E1", errors.single().error?.error?.code)

        val environment = Environment.Custom(base(other))
        change(EnvironmentChanged(environment)) { rc.updateEnvironment(environment) }
        rc.eventBus.post(RequestRealityCheck)
        assertEquals("/users/u1/reality_check", other.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun theAlertDialogShowsTitleMessageAndDismiss() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sdk().getRealityCheckAlertDialog("Reality Check", "You have played 30 minutes", "OK")
            .show(activity.supportFragmentManager, "rc")
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("You have played 30 minutes", shadowOf(dialog).message)
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
    }
}
