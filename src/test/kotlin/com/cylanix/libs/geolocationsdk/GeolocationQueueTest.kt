package com.cylanix.libs.geolocationsdk

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.react.GeolocationSdkReactPackage
import com.cylanix.libs.geolocationsdk.usecases.ExecuteGeolocationRequest
import com.cylanix.libs.geolocationsdk.usecases.GeolocationStatusChange
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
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

/**
 * A second locateUser while one runs. The instrumented package names no class: it only gives this class a
 * Robolectric sandbox of its own, so the SDK singleton, its request queue and the process lifecycle here are
 * not the ones GeolocationSdkTest and the other classes share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cylanix.libs.geolocationsdk.queuesandbox"])
class GeolocationQueueTest {
    private val server = GeoServer()
    private val web = MockWebServer().apply { dispatcher = server; start() }
    private val props = listOf("http.proxyHost", "http.proxyPort", "amplitude.experiment.serverUrl")
    private val saved = props.associateWith { System.getProperty(it) }
    private val main = shadowOf(Looper.getMainLooper())
    private lateinit var bus: StickyEventBus

    /** Runs on the main looper right after the SDK's own main-thread step for the same event (the SDK registered first). */
    class OnMain { val sessions = CopyOnWriteArrayList<String>()
        @Subscribe(thread = ThreadType.Main) fun on(e: GeolocationStatusChange) { (e.nextEvent as? FindLastSuccessfulJWT)?.let { sessions += it.sessionId } }
    }
    /** Registered after OnMain: when it sees an event, the main-thread work for it is queued. And the SDK's log lines. */
    class Posted { val sessions = CopyOnWriteArrayList<String>(); val logs = CopyOnWriteArrayList<String>()
        @Subscribe fun on(e: GeolocationStatusChange) { (e.nextEvent as? FindLastSuccessfulJWT)?.let { sessions += it.sessionId } }
        @Subscribe fun on(e: LogEvent) { logs += e.properties["message"] ?: e.name }
    }
    private val onMain = OnMain()
    private val posted = Posted()

    @After fun stop() {
        if (::bus.isInitialized) { bus.unregister(onMain); bus.unregister(posted) }
        web.shutdown()
        saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
    }

    private fun waitFor(what: String, stepMain: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Idle is read before the condition: a task the SDK posts after a false check is queued behind the one run.
            val idle = main.isIdle
            if (done()) return
            assertTrue("timed out: $what, logs ${posted.logs}", System.currentTimeMillis() < end)
            if (idle || !stepMain) Thread.sleep(5) else main.runOneTask()
        }
    }

    private fun types(js: JavaScriptSide, from: Int = 0) = js.events.drop(from).filter { it.name == "GeolocationEvent" }.map { (it.data as Map<*, *>)["type"] }

    @Test
    fun aSameSessionCallIsDroppedAndANewSessionsCallIsHeldAndRunsAfterTheOneRunning() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", web.port.toString())
        System.setProperty("amplitude.experiment.serverUrl", "http://127.0.0.1:${web.port}")
        val app: Application = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val manager = ReactInstanceManager(app, listOf(GeolocationSdkReactPackage()))
        manager.createReactContextInBackground()
        val js = JavaScriptSide.of(manager.currentReactContext)
        js.call("GeolocationSdkReactModule", "initialize")
        js.call("GeolocationSdkReactModule", "initCallback")
        js.call("GeolocationSdkReactModule", "setConfig", geoConfig(sessionId = "42"))
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        deviceAt(app, 40.2, -74.7)
        js.call("GeolocationSdkReactModule", "locateUser", "login", false)
        waitFor("first pass") { "geolocation-sdk/geolocation-passed" in types(js) }
        bus = GeolocationSdk.instance.bus as StickyEventBus
        val running = { bus.getStickyEvent(ExecuteGeolocationRequest::class.java)?.request?.sessionId }
        waitFor("queue empty") { running() == null && main.isIdle }
        bus.register(onMain)
        bus.register(posted)
        val submits = { server.paths.count { it == "POST /velvetec/submit" } }
        val passed = { from: Int -> types(js, from).count { it == "geolocation-sdk/geolocation-passed" } }

        /** A forced call runs up to the client, whose answer waits on the main looper; then a second call. */
        fun secondCallWhileOneRuns(newSession: String?, outcome: String) {
            val session = running() ?: GeolocationSdk.instance.sessionStore.getSession().sessionId
            js.call("GeolocationSdkReactModule", "locateUser", "login", true)
            waitFor("first call at the client") { running() == session }
            if (newSession != null) js.call("GeolocationSdkReactModule", "setConfig", geoConfig(newSession))
            val second = newSession ?: session
            val count = posted.sessions.count { it == second } + 1
            js.call("GeolocationSdkReactModule", "locateUser", "login", true)
            // The second call's main-thread step is queued before the client's answer and runs first.
            waitFor("second call posted", stepMain = false) { posted.sessions.count { it == second } == count }
            waitFor("second call past the main thread") { onMain.sessions.count { it == second } == count }
            waitFor(outcome, stepMain = false) { posted.logs.any { outcome in it } }
            assertEquals(session, running())
        }

        // A new session's call is held, runs when the first answer comes, and that answer is dropped.
        var before = submits() to js.events.size
        secondCallWhileOneRuns("43", "Held in queue")
        waitFor("held call passed") { passed(before.second) == 1 }
        waitFor("queue empty") { running() == null && main.isIdle }
        assertTrue(posted.logs.toString(), "Running queued request" in posted.logs)
        assertEquals(before.first + 1, submits())
        assertEquals("43", GeolocationSdk.instance.locationStore.JWTSession)

        // The same session's call is dropped: the running one answers, once.
        before = submits() to js.events.size
        secondCallWhileOneRuns(null, "Matching request already in progress")
        waitFor("first call passed") { passed(before.second) == 1 }
        waitFor("queue empty") { running() == null && main.isIdle }
        assertEquals(before.first + 1, submits())
        assertEquals(1, passed(before.second))
    }
}
