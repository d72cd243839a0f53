package com.cylanix.libs.geolocationsdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.libs.geolocationsdk.react.GeolocationSdkReactPackage
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentConfig
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import android.net.ConnectivityManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GeolocationSdkTest {
    companion object {
        val server = GeoServer()
        private val props = listOf("http.proxyHost", "http.proxyPort", "amplitude.experiment.serverUrl")
        private val saved = props.associateWith { System.getProperty(it) }
        private val web = MockWebServer().apply {
            dispatcher = server
            start()
            // The SDK's devstack environment is reached over plain HTTP through this proxy.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", port.toString())
            System.setProperty("amplitude.experiment.serverUrl", "http://127.0.0.1:$port")
        }
        private var js: JavaScriptSide? = null

        @AfterClass @JvmStatic fun stop() {
            web.shutdown()
            saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }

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

    private fun config(session: Boolean) = geoConfig(if (session) "42" else null)

    /** The SDK keeps the Application it was initialized with for the whole process. */
    private val sdkApp get() = GeolocationSdk.instance.appConfig.context as Application

    private fun deviceAt(lat: Double, lon: Double) = deviceAt(sdkApp, lat, lon)

    private fun eventTypes(js: JavaScriptSide) = js.events.filter { it.name == "GeolocationEvent" }
        .map { (it.data as Map<*, *>)["type"] as String }

    private fun until(what: () -> String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < end) {
            // The main looper's clock keeps pace, so delayed posts (the retries' waits) run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what(), check())
    }

    private fun locate(js: JavaScriptSide, type: String, force: Boolean = true): List<String> {
        val before = js.events.size
        js.call("GeolocationSdkReactModule", "locateUser", "login", force)
        until({ type }) { type in eventTypes(js).drop(before) }
        return eventTypes(js).drop(before)
    }

    @Test
    fun a_initializeRegistersTheSdkAndTheModuleTakesConfigWithAndWithoutSession() {
        val js = js(app)
        assertTrue(js.call("GeolocationSdkReactModule", "initialize").isResolved)
        assertSame(GeolocationSdk.instance, CoreIoC.instance.resolve(IGeolocationSdk::class.java))
        val bus = GeolocationSdk.instance.bus
        assertTrue(js.call("GeolocationSdkReactModule", "initialize").isRejected)
        assertSame(bus, GeolocationSdk.instance.bus)
        js.call("GeolocationSdkReactModule", "initCallback")
        assertTrue(eventTypes(js).contains("geolocation-sdk/begin-logging"))
        assertEquals(true, js.call("GeolocationSdkReactModule", "setConfig", config(session = false)).value)
        assertEquals(false, GeolocationSdk.instance.sessionStore.hasSession())
        assertEquals(true, js.call("GeolocationSdkReactModule", "setConfig", config(session = true)).value)
        assertEquals("u1", GeolocationSdk.instance.sessionStore.getSession().userId)
        assertTrue(js.call("GeolocationSdkReactModule", "setConfig", config(true) + ("country" to "FR")).isRejected)
        // The host app comes to the foreground.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        until({ "foreground" }) { (GeolocationSdk.instance.bus as StickyEventBus).getStickyEvent(AppInForeground::class.java) != null }
    }

    /**
     * The SDK posts on its own threads and outlives the test: a post that lands after the test's
     * environment is torn down fails in its subscriber, which then stays unsubscribed. Let the
     * posts of this test land first.
     */
    @After
    fun letBackgroundPostsLand() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun ab_locateUserFetchesTheLicenceFirstAndReusesTheCachedOneNextTime() {
        val js = js(app)
        val fetches = { server.paths.count { it == "GET /velvetec/license/NJ/SB" } }
        deviceAt(34.05, -118.24)
        locate(js, "geolocation-sdk/geolocation-rejected", force = false)
        assertEquals(1, fetches())
        deviceAt(40.2, -74.7)
        locate(js, "geolocation-sdk/geolocation-passed", force = false)
        assertEquals(1, fetches())
        assertEquals(2, server.paths.count { it == "POST /velvetec/submit" })
    }

    @Test
    fun b_locateUserPassesInTheStateRejectsOutsideAndFailsWithoutPermission() {
        val js = js(app)
        deviceAt(40.2, -74.7)
        locate(js, "geolocation-sdk/geolocation-passed")
        assertTrue(server.paths.toString(), "GET /velvetec/license/NJ/SB" in server.paths && "POST /velvetec/submit" in server.paths)
        assertTrue(GeolocationSdk.instance.locationStore.JWT!!.isNotBlank())

        deviceAt(34.05, -118.24)
        locate(js, "geolocation-sdk/geolocation-rejected")

        shadowOf(sdkApp).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locate(js, "geolocation-sdk/location-failure")
    }

    @Test
    fun bb_aServerErrorOnSubmitIsHeardAsASubmitError() {
        val js = js(app)
        deviceAt(40.2, -74.7)
        server.submitFailure = 503
        try { locate(js, "geolocation-sdk/location-failure") } finally { server.submitFailure = null }
        val failure = js.events.last { it.name == "GeolocationEvent" && (it.data as Map<*, *>)["type"] == "geolocation-sdk/location-failure" }
        assertEquals("geolocation-sdk/submit-error", (((failure.data as Map<*, *>)["payload"] as Map<*, *>)["error"] as Map<*, *>)["type"])
    }

    @Test
    fun c_aChangedIpAddressInvalidatesTheGeolocation() {
        val js = js(app)
        deviceAt(40.2, -74.7)
        locate(js, "geolocation-sdk/geolocation-passed")
        server.ipAddress = "10.0.0.2"
        // Robolectric drops system-service callbacks between tests: register again as the SDK's start did.
        GeolocationSdk.instance.deviceConnectivityManager.registerNetworkCallback()
        val cm = sdkApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        until({ "invalidated" }) { "geolocation-sdk/geolocation-invalidated" in eventTypes(js) }
        assertTrue("GET /client/connection-info" in server.paths)
    }

    private fun flags(vararg on: String) {
        server.flags.clear()
        on.forEach { server.flags[it] = "on" }
        Experiment.initialize(sdkApp, "", ExperimentConfig.builder().instanceName("Android_GeolocationExperimentDev").build()).fetch().get(30, TimeUnit.SECONDS)
    }

    @Test
    fun ca_theFirstLocateUserOnTheGeolocationServiceSubmitsAGeopacket() {
        val js = js(app)
        deviceAt(40.2, -74.7)
        flags("use-geolocation-service")
        // A logout and a login leave the SDK ready with no locate running, as a first call finds it.
        js.call("GeolocationSdkReactModule", "setConfig", config(session = false))
        js.call("GeolocationSdkReactModule", "setConfig", config(session = true))
        val submits = { server.paths.count { it == "POST /velvetec/jwt/create" } }
        val before = submits()
        locate(js, "geolocation-sdk/geolocation-passed")
        flags()
        assertEquals(before + 1, submits())
    }

    @Test
    fun d_theFlagsChooseTheSolutionsTheSwitchboardOffers() {
        val js = js(app)
        deviceAt(40.2, -74.7)
        flags("use-geolocation-service")
        val before = js.events.size
        js.call("GeolocationSdkReactModule", "locateUser", "login", true)
        until({ "VelveTec routed" }) { js.events.drop(before).any { it.data.toString().contains("Routing to VelveTec solution flow") } }
        assertTrue(server.paths.toString(), "GET /solution/parameters?solutions=VELVETEC_BASE&state=NJ&product=SB" in server.paths)
        assertEquals("VELVETEC_BASE", GeolocationSdk.instance.solutionParametersStore.primarySolutionDocument?.solution)

        flags("use-geolocation-service", "wip-geolocation-um-radar")
        js.call("GeolocationSdkReactModule", "locateUser", "login", true)
        until({ "Radar offered" }) { "GET /solution/parameters?solutions=VELVETEC_BASE,RADAR&state=NJ&product=SB" in server.paths }
    }
}
