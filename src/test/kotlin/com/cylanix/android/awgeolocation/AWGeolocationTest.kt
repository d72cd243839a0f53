package com.cylanix.android.awgeolocation

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.cylanix.android.awgeolocation.events.FindLastKnownGeolocationStatus
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.react.AWGeolocationReactPackage
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.GeoServer
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.ReactApplicationContext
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

/** AWGeolocation from JS: setConfig, setCallback and locateUser through licence, client, submit and JWT, reported as GeolocationEvents. */
@RunWith(RobolectricTestRunner::class)
class AWGeolocationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = GeoServer()
    private val web = MockWebServer().apply { dispatcher = server; start() }
    private val saved = listOf("http.proxyHost", "http.proxyPort").associateWith { System.getProperty(it) }

    @After fun stop() {
        web.shutdown()
        saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
    }

    private fun config(session: Map<String, String>?) = mapOf(
        "clientAuthToken" to "client-token",
        "environment" to mapOf("type" to "devStack", "name" to "test"),
        "appDomain" to mapOf("product" to "sportsbook", "region" to "nj"),
        "appName" to "Sportsbook", "appVersion" to "1.0",
        "session" to session,
    )

    private fun deviceAt(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    private fun types(js: JavaScriptSide) = js.events.filter { it.name == "GeolocationEvent" }
        .map { (it.data as Map<*, *>)["type"] as String }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, check())
    }

    /** The SDK from JS, configured with a session, on a device in New Jersey. */
    private fun configured(): JavaScriptSide {
        // the devstack environment is plain HTTP; it reaches the local server through this proxy
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", web.port.toString())
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val context = ReactApplicationContext(app)
        // The SDK is one per process and any React host of the app's packages builds it: this run's is built on this test's application.
        AWGeolocation::class.java.getDeclaredField("storedInstance").apply { isAccessible = true }.set(null, null)
        AWGeolocationReactPackage().createNativeModules(context).forEach(context::registerNativeModule)
        val js = JavaScriptSide.of(context)

        js.call("AWGeolocationModule", "initCallback")
        assertTrue(types(js).contains("aw-geolocation/begin-logging"))
        val noToken = config(null) + ("clientAuthToken" to null)
        assertTrue(js.call("AWGeolocationModule", "setConfig", noToken).isRejected)
        val session = mapOf("userId" to "u1", "userAuthToken" to "user-token", "sessionId" to "42")
        assertEquals(true, js.call("AWGeolocationModule", "setConfig", config(session)).value)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The process lifecycle is one per JVM and earlier tests leave it as they left it: the app comes to the foreground.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        deviceAt(40.2, -74.7)
        return js
    }

    @Test
    fun locateUserFetchesALicenceSubmitsTheGeopacketAndPassesTheJwtToJs() {
        val js = configured()
        js.call("AWGeolocationModule", "locateUser", "login", false)
        until("geolocation passed ${server.paths} ${types(js)}") { "aw-geolocation/geolocation-passed" in types(js) }
        assertTrue(server.paths.toString(), "GET /velvetec/license/NJ/SB" in server.paths && "POST /velvetec/submit" in server.paths)
        val passed = js.events.last { it.name == "GeolocationEvent" && (it.data as Map<*, *>)["type"] == "aw-geolocation/geolocation-passed" }
        val payload = (passed.data as Map<*, *>)["payload"] as Map<*, *>
        assertEquals("NJ", payload["region"])
        assertTrue(payload.toString(), (payload["jwt"] as String).split(".").size == 3)
    }

    @Test
    fun aLastKnownStatusWithNothingStoredRestartsTheGeolocation() {
        val js = configured()
        val sdk = AWGeolocation.getInstance(app) as AWGeolocation
        sdk.bus.post(FindLastKnownGeolocationStatus("NJ", "42", ProductArea.Sportsbook, FlowIdentifier("login")))
        until("geolocation passed ${server.paths} ${types(js)}") { "aw-geolocation/geolocation-passed" in types(js) }
    }
}
