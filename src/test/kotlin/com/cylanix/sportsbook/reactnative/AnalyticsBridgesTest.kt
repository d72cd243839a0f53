package com.cylanix.sportsbook.reactnative

import android.util.Base64
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.event.EventMapper
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.event.ViewEventMapper
import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ViewEvent
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.cylanix.sportsbook.reactnative.appstarttime.TimestampModule
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalyticsBridgesTest {

    /** What reached Segment: (event, properties), and the identities set. */
    private val segmentEvents = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
    private val segmentUsers = CopyOnWriteArrayList<String?>()
    private val host = AppHost(segmentWrapper = object : ISegmentWrapper {
        override fun log(message: String) { segmentEvents += message to emptyMap() }
        override fun log(message: String, properties: MutableMap<String, Any?>) { segmentEvents += message to properties.toMap() }
        override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) { segmentUsers += userId }
    })
    private val js = host.js

    @After
    fun tearDown() = host.destroy()

    @Test
    fun analyticsLoggerSendsEventsWithThePlayerAndTheUserIdToSegment() {
        js.call("FDRNAnalyticsLogger", "logUserIdToVendor", "SEGMENT", "u1", "ann", "ann@example.com")
        js.call("FDRNAnalyticsLogger", "logEventToVendor", "SEGMENT", "Bet Placed", mapOf("stake" to 5.0), 0)
        js.call("FDRNAnalyticsLogger", "logEventToVendor", "NOBODY", "Dropped", mapOf<String, Any>(), 0)

        assertEquals(listOf("u1"), segmentUsers)
        assertEquals(listOf("Bet Placed" to mapOf("stake" to 5.0, "playerID" to "u1")), segmentEvents)
    }

    @Test
    fun timestampBridgeRecordsChildSpansOfTheAppStartSpan() {
        js.call("TimestampModuleBridge", "startAppStartChildSpanWithOperationType", "bundle", "load")
        js.call("TimestampModuleBridge", "endAppStartChildSpan", "bundle")
        assertEquals("childKey is required", js.call("TimestampModuleBridge", "startAppStartChildSpan", "").message)

        val span = js.call("TimestampModuleBridge", "getAppStartSpan", "sentry").value as Map<*, *>
        val bundle = (span["childSpans"] as Map<*, *>)["bundle"] as Map<*, *>
        assertEquals("load", bundle["op"])
        assertTrue((bundle["endTime"] as Double) >= (bundle["startTime"] as Double))
        assertTrue((span["endTime"] as Double) > 0)
        assertTrue(TimestampModule.instance.getAppStartSpan()!!.sent)
    }

    @Test
    fun amplitudeBridgeFetchesTheRegionsExperimentsFromTheExperimentServer() {
        val server = MockWebServer().apply { start() }
        System.setProperty("amplitude.experiment.serverUrl", "http://127.0.0.1:${server.port}")
        try {
            // fetchOnStart's fetch, then the bridge's
            repeat(2) { server.enqueue(MockResponse().setBody("""{"new-betslip":{"value":"on"},"odds-format":{"value":"B","payload":"decimal"},"old-nav":{"value":"off"}}""")) }
            SBAmplitude.startAmplitude(RuntimeEnvironment.getApplication())

            val reply = js.call("FDAmplitudeBridge", "fetchExperiments", "NJ")
            repeat(500) { if (!reply.isSettled) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }

            assertEquals(mapOf(
                "new-betslip" to mapOf("value" to "on", "payload" to true),
                "odds-format" to mapOf("value" to "B", "payload" to "decimal"),
                "old-nav" to mapOf("value" to "off", "payload" to false)
            ), reply.value)
            val users = List(server.requestCount) { server.takeRequest().getHeader("X-Amp-Exp-User")!! }
            assertEquals("nj", JSONObject(String(Base64.decode(users.last(), Base64.DEFAULT))).getJSONObject("user_properties").getString("User Location"))

            // JS reports the exposure of a fetched flag, whose payload is a boolean
            js.call("FDRNAnalyticsLogger", "setAmplitudeExposureEvents", mapOf("new-betslip" to (reply.value as Map<*, *>)["new-betslip"]))
        } finally {
            System.clearProperty("amplitude.experiment.serverUrl")
            server.shutdown()
        }
    }

    @Test
    fun datadogRumBridgeReportsViewsActionsAndResourcesToRum() {
        // RUM as the app enables it, but keeping every session and reading the events as they are written.
        val written = CopyOnWriteArrayList<String>()
        Datadog.stopInstance()
        Datadog.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder("client-token", "test", "", "sportsbook").build(), TrackingConsent.GRANTED)
        Rum.enable(RumConfiguration.Builder("rum-app").setSessionSampleRate(100f).useCustomEndpoint("http://127.0.0.1:1")
            .setViewEventMapper(object : ViewEventMapper {
                override fun map(event: ViewEvent) = event.also { written += "view ${it.view.name}" }
            })
            .setActionEventMapper(object : EventMapper<ActionEvent> {
                override fun map(event: ActionEvent) = event.also { written += "action ${it.action.type} ${it.action.target?.name}" }
            })
            .setResourceEventMapper(object : EventMapper<ResourceEvent> {
                override fun map(event: ResourceEvent) = event.also {
                    written += "resource ${it.resource.method} ${it.resource.url} ${it.resource.statusCode} ${it.resource.type} ${it.resource.size}"
                }
            }).build())
        try {
            js.call("FDDatadogRumBridge", "startView", "v-1", "Home", mapOf("tab" to "nfl"))
            js.call("FDDatadogRumBridge", "addAction", "Tap", "Bet Button", mapOf<String, Any>())
            js.call("FDDatadogRumBridge", "startResource", "r-1", "get", "https://api.example/odds", mapOf<String, Any>())
            js.call("FDDatadogRumBridge", "stopResource", "r-1", 200, "fetch", 1536.9, mapOf<String, Any>())
            // A tap ends after a pause in activity; the next view closes it.
            Thread.sleep(300)
            js.call("FDDatadogRumBridge", "startView", "v-2", "Bets", mapOf<String, Any>())
            val expected = listOf("view Home", "action TAP Bet Button", "resource GET https://api.example/odds 200 FETCH 1536", "view Bets")
            repeat(500) { if (!written.containsAll(expected)) Thread.sleep(10) }
            assertTrue(written.toString(), written.containsAll(expected))
        } finally {
            Datadog.stopInstance()
        }
    }
}
