package com.cylanix.libs.geolocationsdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import com.cylanix.libs.geolocationsdk.react.GeolocationSdkReactPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeolocationSdkTest {
    companion object {
        val server = GeoServer()
        private val web = MockWebServer().apply {
            dispatcher = server
            start()
            // The SDK's devstack environment is reached over plain HTTP through this proxy.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", port.toString())
            System.setProperty("amplitude.experiment.serverUrl", "http://127.0.0.1:$port")
        }
        private var js: JavaScriptSide? = null

        /** The SDK is a process singleton: one React instance and one initialize for the whole class. */
        fun js(app: Application): JavaScriptSide = js ?: run {
            // What the manifest's provider does at process start on a device.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            val manager = ReactInstanceManager(app, listOf(GeolocationSdkReactPackage()))
            manager.createReactContextInBackground()
            JavaScriptSide.of(manager.currentReactContext).also { js = it }
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun config(session: Boolean) = mapOf(
        "clientAuthToken" to "client-token",
        "environment" to mapOf("type" to "devStack", "name" to "test"),
        "country" to "US",
        "appDomain" to mapOf("product" to "sportsbook", "region" to "nj"),
        "appName" to "Sportsbook", "appVersion" to "1.0",
        "session" to if (session) mapOf("userId" to "u1", "userAuthToken" to "user-token", "sessionId" to "42") else null,
    )

    private fun deviceAt(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    private fun eventTypes(js: JavaScriptSide) = js.events.filter { it.name == "GeolocationEvent" }
        .map { (it.data as Map<*, *>)["type"] as String }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, check())
    }

    @Test
    fun initializeSetConfigAndLocateUserPassesTheGeolocation() {
        val js = js(app)
        assertTrue(js.call("GeolocationSdkReactModule", "initialize").isResolved)
        assertSame(GeolocationSdk.instance, CoreIoC.instance.resolve(IGeolocationSdk::class.java))
        js.call("GeolocationSdkReactModule", "initCallback")
        assertTrue(eventTypes(js).contains("geolocation-sdk/begin-logging"))
        assertEquals(true, js.call("GeolocationSdkReactModule", "setConfig", config(session = false)).value)
        assertEquals(true, js.call("GeolocationSdkReactModule", "setConfig", config(session = true)).value)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        deviceAt(40.2, -74.7)

        js.call("GeolocationSdkReactModule", "locateUser", "login", false)
        until("geolocation passed") { "geolocation-sdk/geolocation-passed" in eventTypes(js) }
        assertTrue(server.paths.toString(), "GET /velvetec/license/NJ/SB" in server.paths && "POST /velvetec/submit" in server.paths)
        assertTrue(GeolocationSdk.instance.locationStore.JWT!!.isNotBlank())
    }
}
