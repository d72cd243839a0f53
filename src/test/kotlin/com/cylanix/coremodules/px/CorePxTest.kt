package com.cylanix.coremodules.px

import com.cylanix.testing.waitUntil
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import com.pelvenor.PelveNorPackage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CorePxTest {
    private fun challenge(token: String) = """{"action":"challenge","uuid":"$token"}"""

    /** CorePx is one per process: JS initializes it once, as the app does, and every test uses it. */
    private fun startJs(): JavaScriptSide = js ?: run {
        val manager = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(PelveNorPackage()))
        manager.createReactContextInBackground()
        val js = JavaScriptSide.of(manager.currentReactContext)
        js.call("CorePxModule", "addListener", "px-native-event")
        val config = mapOf(
            "mappings" to listOf(mapOf("type" to "prod", "appId" to "YOUR_PX_APP_ID_1")),
            "startWith" to "YOUR_PX_APP_ID_1",
            "fallback" to "YOUR_PX_APP_ID_2",
        )
        initialization = js.call("CorePxModule", "initialize", false, config)
        CorePxTest.js = js
        js
    }

    @Test
    fun interceptorAddsPxHeadersAndRetriesAfterASolvedChallenge() {
        startJs()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("odds"))
        server.enqueue(MockResponse().setResponseCode(403).setBody(challenge("token-of-interceptor")))
        server.enqueue(MockResponse().setBody("bet placed"))
        server.enqueue(MockResponse().setResponseCode(403).setBody("<html>forbidden</html>"))
        server.start()
        val client = OkHttpClient.Builder().addInterceptor(CorePx.instance.pxInterceptor).build()
        fun get(path: String) = client.newCall(Request.Builder().url(server.url(path)).build()).execute()

        val odds = get("/odds")
        val bet = get("/bet")
        val forbidden = get("/account")
        val first = server.takeRequest()
        val blocked = server.takeRequest()
        val retried = server.takeRequest()
        server.shutdown()

        assertEquals("odds", odds.body!!.string())
        assertNotEquals("", CorePx.instance.getVid())
        assertEquals(CorePx.instance.getVid(), first.getHeader("X-EvreRen-Vid"))
        assertNotEquals("token-of-interceptor", blocked.getHeader("X-EvreRen-Token"))
        assertEquals("bet placed", bet.body!!.string())
        assertEquals("token-of-interceptor", retried.getHeader("X-EvreRen-Token"))
        // A 403 that is no challenge comes back as it is, its body readable, without a retry.
        assertEquals(403, forbidden.code)
        assertEquals("<html>forbidden</html>", forbidden.body!!.string())
        assertEquals(4, server.requestCount)
    }

    @Test
    fun reactModuleInitializesAndAnswersHeadersVidAndFailedRequests() {
        val js = startJs()

        val headers = js.call("CorePxModule", "getRequestHeaders", "https://api.example/odds")
        waitUntil { headers.isSettled }
        val solved = js.call("CorePxModule", "handleFailedRequest", challenge("token-of-module"), 403, "https://api.example/bet")
        val notPx = js.call("CorePxModule", "handleFailedRequest", "<html/>", 403, "https://api.example/bet")
        waitUntil { solved.isSettled && notPx.isSettled }
        waitUntil { js.events.any { it.name == "px-native-event" && (it.data as Map<*, *>)["name"] == "handle-failed-request" } }

        assertTrue(initialization!!.isResolved)
        val vid = js.call("CorePxModule", "getVid").value
        assertEquals(vid, (headers.value as Map<*, *>)["X-EvreRen-Vid"])
        assertEquals("HandledSuccessfully", (solved.value as Map<*, *>)["type"])
        assertTrue((solved.value as Map<*, *>)["newHeaders"].toString().contains("[X-EvreRen-Token, token-of-module]"))
        assertEquals(mapOf("type" to "NonPxError"), notPx.value)
        assertTrue(js.call("CorePxModule", "initialize", false, mapOf("mappings" to emptyList<Any>(), "startWith" to "a", "fallback" to "b")).isRejected)
    }

    companion object {
        private var js: JavaScriptSide? = null
        private var initialization: JavaScriptSide.Reply? = null
    }
}
