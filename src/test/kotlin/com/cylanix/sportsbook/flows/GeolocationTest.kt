package com.cylanix.sportsbook.flows

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Base64
import androidx.preference.PreferenceManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.arch.base.BaseDialogFragment_MembersInjector
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.api.docs.GeoLocationFailedErrorMessage
import com.cylanix.sportsbook.flows.gan.GeolocationErrorMessageDialog
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.robolectric.Robolectric
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.api.FDSportsbookApiNetworkClient
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.core.api.retrofit.SportsbookRetrofitWrapper
import com.cylanix.sportsbook.core.data.ProductStoreImpl
import com.cylanix.sportsbook.data.FDLicenseStoreImpl
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.events.FDFindLicenseEvent
import com.cylanix.sportsbook.events.FDLicenseAvailable
import com.cylanix.sportsbook.events.GeopacketAvailable
import com.cylanix.sportsbook.events.RequestVelveTecGeolocation
import com.cylanix.sportsbook.velvetec.ExecuteVelveTecRequest
import com.cylanix.sportsbook.velvetec.VelveTecAPI
import com.cylanix.sportsbook.velvetec.VelveTecClientFactory
import com.cylanix.sportsbook.velvetec.VelveTecDeviceConfigListener
import com.cylanix.sportsbook.velvetec.VelveTecListener
import com.cylanix.sportsbook.velvetec.VelveTecResponse
import com.cylanix.sportsbook.velvetec.VelveTecStopUpdatingListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** A screen that gives its dialogs the app's sticky bus, as the app's graph does. */
class DialogHostActivity : FragmentActivity(), HasAndroidInjector {
    val bus = DaggerLibraryComponent.create().providesStickyEventBus()
    override fun androidInjector() = AndroidInjector<Any> { BaseDialogFragment_MembersInjector.injectBus(it as BaseDialogFragment, bus) }
}

/** Job 3: licence and geolocation packet through the FD API client (a server on this machine) and the VelveTec client. */
@RunWith(RobolectricTestRunner::class)
class GeolocationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()
    private val server = MockWebServer().apply { start() }
    private val config = ProdConfigProvider(app, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)), app.cacheDir)
    private val api = FDSportsbookApiNetworkClient(bus, config, SportsbookRetrofitWrapper(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance)).build()))
    private val seen = CopyOnWriteArrayList<Any>()

    inner class Recorder {
        @Subscribe fun on(e: FDLicenseAvailable) { seen += e }
        @Subscribe fun on(e: FDLicenseFetchFailed) { seen += e }
        @Subscribe fun on(e: VelveTecResponse) { seen += e.responseEvent }
    }

    init { bus.register(Recorder()) }

    @After
    fun tearDown() = server.shutdown()

    private inline fun <reified T> await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            seen.filterIsInstance<T>().firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no ${T::class.simpleName} in $seen")
    }

    private fun licenceUseCase() = FDVelveTecLicenseUseCase(api, bus, FDLicenseStoreImpl(), sessionStore(),
        StateStore().apply { setState("NJ") }, ProductStoreImpl().apply { setProduct(ProductArea.Sportsbook) })

    object RetryGeolocation

    /** The geolocation error dialog shows the server's message; its CTA posts the event it was given and closes. */
    @Test
    fun geolocationErrorDialogShowsTheMessageAndItsCtaPostsTheGivenEvent() {
        val host = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
        host.bus.register(object { @Subscribe fun on(e: RetryGeolocation) { seen += e } })
        GeolocationErrorMessageDialog.newInstance(GeoLocationFailedErrorMessage(title = "Location failed", retry = true, ctaText = "Try again"), RetryGeolocation)
            .show(host.supportFragmentManager, "GeolocationError")
        shadowOf(Looper.getMainLooper()).idle()
        val view = (host.supportFragmentManager.findFragmentByTag("GeolocationError") as DialogFragment).requireView()
        val cta = view.findViewById<TextView>(R.id.cta)
        assertEquals(listOf("Location failed", "Try again", true), listOf(view.findViewById<TextView>(R.id.title).text.toString(), cta.text.toString(), cta.isEnabled))

        cta.performClick()
        assertEquals(RetryGeolocation, await<RetryGeolocation>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("GeolocationError"))
    }

    private fun sessionStore() = com.cylanix.sportsbook.data.FDSessionStoreImpl(bus, object : com.cylanix.sportsbook.core.config.AuthProvider {
        override fun authToken() = ""
        override fun basicAuthToken() = ""
        override fun clientToken() = ""
    })

    @Test
    fun missingLicenceIsFetchedFromTheServerAndMadeAvailable() {
        server.enqueue(MockResponse().setBody(
            """{"velvetec_license":[{"license":"nj-sb.4102444800","expiry_date":"2099-12-31T00:00:00Z","state":"NJ","product":"SB"}]}"""))
        licenceUseCase()

        bus.post(FDFindLicenseEvent("NJ", ProductArea.Sportsbook))

        assertEquals("nj-sb.4102444800", await<FDLicenseAvailable>().license)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET /velvetec/license/NJ/SB", "${request.method} ${request.path}")
    }

    @Test
    fun refusedLicenceRequestIsReportedWithItsStateAndNoRetry() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"errors":[{"code":"NOT_FOUND"}]}"""))
        licenceUseCase()

        bus.post(FDFindLicenseEvent("NJ", ProductArea.Sportsbook))

        val failed = await<FDLicenseFetchFailed>()
        assertEquals("NJ" to false, failed.data.state to failed.retriableFailure)
    }

    @Test
    fun velveTecClientTurnsTheRequestIntoAGeopacketThatIsSubmitted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.2; longitude = -74.7; time = System.currentTimeMillis()
        })
        VelveTecAPI(bus, app, VelveTecClientFactory(), VelveTecStopUpdatingListener(bus), VelveTecListener(bus), VelveTecDeviceConfigListener(bus))
        val request = RequestVelveTecGeolocation("login", "NJ", "nj-sb.4102444800", "user-1", "session-1", ProductArea.Sportsbook)

        bus.post(ExecuteVelveTecRequest(request))
        val packet = await<GeopacketAvailable>().velvetecPayload
        val fields = JSONObject(String(Base64.decode(packet, Base64.DEFAULT)))
        assertEquals(listOf("nj-sb.4102444800", "session-1", 40.2), listOf(fields.get("license"), fields.getJSONObject("custom_fields").get("session_id"), fields.get("latitude")))

        server.enqueue(MockResponse().setResponseCode(400))
        api.postFDLocationData(request, packet)
        val submitted = server.takeRequest(5, TimeUnit.SECONDS)!!
        val body = JSONObject(submitted.body.readUtf8())
        assertEquals(listOf("POST /velvetec/submit", packet, "NJ", "SB"), listOf("${submitted.method} ${submitted.path}", body.get("geopacket"), body.get("state"), body.get("product")))
    }
}
