package com.cylanix.sportsbook.reactnative

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.biometric.BiometricAuthAvailable
import com.cylanix.sportsbook.biometric.BiometricAuthReadDataRequest
import com.cylanix.sportsbook.biometric.BiometricAuthWriteDataRequest
import com.cylanix.sportsbook.biometric.BiometricAuthenticationRejected
import com.cylanix.sportsbook.biometric.BiometricDataAvailable
import com.cylanix.sportsbook.biometric.BiometricDataWriteResult
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBridgesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()
    private val js = host.js

    /** The app's side of the bus: what the React Native modules posted. */
    internal class BusSide {
        val posted = CopyOnWriteArrayList<Any>()
        @Subscribe fun on(e: BiometricAuthWriteDataRequest) { posted += e }
        @Subscribe fun on(e: BiometricAuthReadDataRequest) { posted += e }
        @Subscribe fun on(e: SportsbookVersionAvailable) { posted += e }
    }
    private val busSide = BusSide().also { host.bus.register(it) }

    /** The bus delivers on its own thread: waits for the n-th posted event. */
    private fun posted(n: Int): Any {
        repeat(500) { if (busSide.posted.size >= n) return busSide.posted[n - 1]; Thread.sleep(10) }
        throw AssertionError("only ${busSide.posted} were posted")
    }

    @After
    fun tearDown() {
        host.bus.unregister(busSide)
        host.destroy()
    }

    @Test
    fun versionServiceLeavesReactForTheWebApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.context.onHostResume(activity)

        js.call("VersionService", "launchV1")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)
        assertEquals(SportsbookVersionAvailable("UNKNOWN_VERSION"), posted(1))
    }

    @Test
    fun biometricsServiceAsksOverTheBusAndAnswersJsWithTheReply() {

        val write = js.call("BiometricsService", "writeData", "ann", "{\"pw\":1}", null)
        assertEquals(BiometricAuthWriteDataRequest("{\"pw\":1}", "ann", "Log into Sportsbook"), posted(1))
        host.bus.post(BiometricDataWriteResult("ok"))
        assertTrue(write.await(5000))
        assertEquals(listOf(null, "FD_AW_Biometrics.writeDataResponse('ok');"), write.callbackCalls.single())

        val read = js.call("BiometricsService", "readData", "ann", null)
        assertEquals(BiometricAuthReadDataRequest("ann", "Log into Sportsbook"), posted(2))
        host.bus.post(BiometricDataAvailable("{\"pw\":1}"))
        assertTrue(read.await(5000))
        assertEquals(listOf(null, "FD_AW_Biometrics.readDataResponse('{\"pw\":1}');"), read.callbackCalls.single())

        val rejected = js.call("BiometricsService", "readData", "ann", null)
        host.bus.post(BiometricAuthenticationRejected)
        assertTrue(rejected.await(5000))
        assertEquals(listOf(null, "FD_AW_Biometrics.readDataResponse();"), rejected.callbackCalls.single())

        val check = js.call("BiometricsService", "checkAvailability", "ann", null)
        host.bus.post(BiometricAuthAvailable(JsonObject().apply { addProperty("available", true) }))
        assertTrue(check.await(5000))
        assertEquals(listOf(null, "FD_AW_Biometrics.checkAvailabilityResponse({\"available\":true});"), check.callbackCalls.single())

        assertEquals(listOf(null, "Not implemented"), js.call("BiometricsService", "promoteAndWriteData", "ann", "d", "t", null).callbackCalls.single())
    }

    @Test
    fun locationBridgeRejectsWithoutPermissionOrWithoutAKnownLocation() {
        val denied = js.call("LocationManagerWrapperBridge", "lastKnownCoordinate")
        assertEquals("NO_LOCATION_PERMISSION", denied.code)
        assertEquals("NO_LOCATION_PERMISSION", js.call("LocationManagerWrapperBridge", "startTracking").code)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals("NO_LOCATION", js.call("LocationManagerWrapperBridge", "lastKnownCoordinate").code)
    }
}
