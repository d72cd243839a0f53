package com.cylanix.sportsbook.reactnative

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Base64
import com.cylanix.sportsbook.events.LocationServicesChanged
import com.cylanix.sportsbook.events.SoftLocationResult
import com.evreren.mobile_sdk.EvreRen
import com.facebook.react.bridge.JavaScriptSide
import com.salesforce.android.chat.ui.LiveAgentSide
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXProfiling
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppServicesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()
    private val js = host.js

    @After
    fun tearDown() = host.destroy()

    private fun events(name: String) = js.events.filter { it.name == name }

    private fun awaitEvent(name: String): JavaScriptSide.Event {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            events(name).lastOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $name event")
    }

    @Test
    fun supportChatStartsWithTheUsersDetailsAndReportsItsEnd() {
        host.context.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        js.call(
            "SalesforceService", "showSupportChat",
            mapOf("firstName" to "Ann", "lastName" to "Lee", "email" to "ann@example.com", "userId" to "42")
        )

        assertEquals("Ann", LiveAgentSide.preChatData()["FirstName"])
        assertTrue((LiveAgentSide.preChatData()["Subject"] as String).startsWith("Android Chat Session - 42 - "))
        assertEquals(LiveAgentSide.preChatData()["Subject"], (events("ChatAnalyticsData").single().data as Map<*, *>)["subject"])
        assertEquals(listOf("Initializing", "Connecting", "Queuing", "Connected"), events("SessionTransitioned").map { it.data })
        val sessionId = LiveAgentSide.sessionId()

        js.call("SalesforceService", "closeSupportChat")
        assertEquals(mapOf("reason" to "UserEnded", "sessionId" to sessionId), events("SessionEnd").single().data)
    }

    @Test
    fun supportChatClosedFromTheNativeModulesThreadEnds() {
        host.context.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        js.call("SalesforceService", "showSupportChat", mapOf("firstName" to "Ann", "lastName" to "Lee", "email" to "ann@example.com"))
        val sessionId = LiveAgentSide.sessionId()

        // React Native calls native modules on its own thread, not on the main one.
        Thread { js.call("SalesforceService", "closeSupportChat") }.apply { start(); join() }
        assertEquals(mapOf("reason" to "UserEnded", "sessionId" to sessionId), awaitEvent("SessionEnd").data)
    }

    @Test
    fun threatMetrixProfilesTheSessionWithTheLastSoftLocation() {
        TMXProfiling.getInstance().init(TMXConfig().setOrgId("org").setContext(app))
        val module = host.context.getNativeModule("ThreatMetrixService")!!
        val location = module.javaClass.getDeclaredField("locationData").apply { isAccessible = true }
        host.bus.post(SoftLocationResult(40.7, -74.0))
        repeat(200) { if (location.get(module) == null) Thread.sleep(10) }
        assertEquals(SoftLocationResult(40.7, -74.0), location.get(module))

        val reply = js.call("ThreatMetrixService", "doProfile", "s-1", null)
        assertTrue(reply.await(5000))
        assertEquals(listOf(null, "FD_AW_Wrapper.tmxProfilingSuccess('s-1');"), reply.callbackCalls.single())
    }

    @Test
    fun velveTecSendsTheGeopacketOfTheLastKnownLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9; longitude = -75.1; time = System.currentTimeMillis()
        })
        js.call("VelveTec", "setCustomField", mapOf("product" to "sportsbook"))
        js.call("VelveTec", "requestLocation", mapOf("reason" to "login", "userId" to "u1", "license" to "nj.${System.currentTimeMillis() / 1000 + 3600}"))

        val packet = JSONObject(String(Base64.decode(awaitEvent("VelveTec_Success").data as String, Base64.DEFAULT)))
        assertEquals("u1", packet.getString("user_id"))
        assertEquals(39.9, packet.getDouble("latitude"), 0.0)
        assertEquals("sportsbook", packet.getJSONObject("custom_fields").getString("product"))

        js.call("VelveTec", "requestLocation", mapOf("reason" to "login", "userId" to "u1", "license" to "nj.1"))
        assertEquals(listOf(601.0, "The licence has expired", true), awaitEvent("VelveTec_Failure").data)

        host.bus.post(LocationServicesChanged)
        awaitEvent("LocationServicesChanged")
    }

    @Test
    fun pxBridgeHandsOutTheSessionHeadersAndSolvesABlock() {
        EvreRen.start(app, listOf("px-app"), null, null)
        val headers = js.call("PXBridge", "getHttpHeaders").value as Map<*, *>
        assertEquals(EvreRen.vid("px-app"), headers[EvreRen.VID_HEADER])

        assertEquals("NotPXBlock", js.call("PXBridge", "handleResponse", "https://api.example/bets", 200, "{}").value)
        assertEquals("success", js.call("PXBridge", "handleResponse", "https://api.example/bets", 403, "{}").value)
        assertTrue(headers[EvreRen.TOKEN_HEADER] != (js.call("PXBridge", "getHttpHeaders").value as Map<*, *>)[EvreRen.TOKEN_HEADER])
    }

    @Test
    fun clipboardSetsAndGetsPlainText() {
        js.call("Clipboard", "setString", "SGP 42")
        assertEquals("SGP 42", js.call("Clipboard", "getString").value)
    }

    @Test
    fun marketPriceManagerTakesTheCallsOfJsAndAnswersNone() {
        val replies = listOf(
            js.call("RNMarketPriceManager", "updateRegion", "NJ", "US", "prod", mapOf("x-app" to "sb")),
            js.call("RNMarketPriceManager", "updatePriceFormat", "american"),
            js.call("RNMarketPriceManager", "priceMarkets", listOf("m-1"))
        )
        assertTrue(replies.none { it.isSettled })
    }
}
