package com.cylanix.android.realitycheck

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.android.realitycheck.client.RealityCheckSDK
import com.cylanix.android.realitycheck.client.RealityCheckSession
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

    @After fun stop() = server.shutdown()

    private fun sdk(host: String = base(server)) = RealityCheck.newInstance(
        "client-token", object : IRealityCheckSessionProvider {
            override fun getSession(completion: (RealityCheckSession?) -> Unit) = completion(session)
        }, Environment.Custom(host), callback, "NJ"
    ) as RealityCheckSDK

    private fun base(s: MockWebServer) = "http://127.0.0.1:${s.port}/"

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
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
        rc.appVisible = true
        rc.userLoggedIn()
        val first = server.takeRequest(5, TimeUnit.SECONDS)!!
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
        rc.appVisible = true
        rc.userLoggedIn()
        server.takeRequest(5, TimeUnit.SECONDS)!!
        rc.appVisible = false
        rc.eventBus.post(RequestRealityCheck)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        rc.appVisible = true
        assertEquals("/users/u1/reality_check", server.takeRequest(5, TimeUnit.SECONDS)!!.path)

        session = null
        rc.eventBus.post(RequestRealityCheck)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun anApiErrorCallsOnRealityCheckErrorAndUpdateEnvironmentMovesTheBase() {
        val other = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error_code":"E1","message":"down"}"""))
        other.enqueue(MockResponse().setBody(doc))
        val rc = sdk()
        rc.appVisible = true
        rc.userLoggedIn()
        until { errors.isNotEmpty() }
        assertEquals(500, errors.single().code)
        assertEquals("E1", errors.single().error?.error?.code)

        rc.updateEnvironment(Environment.Custom(base(other)))
        // The bus delivers the environment change and the check on background threads, in either order.
        val moved = (1..5).firstNotNullOfOrNull {
            rc.eventBus.post(RequestRealityCheck)
            other.takeRequest(1, TimeUnit.SECONDS)
        }
        assertEquals("/users/u1/reality_check", moved!!.path)
        other.shutdown()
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
