package com.cylanix.sportsbook.analytics

import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.analytics.wrappers.BrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.DataDogWrapper
import com.cylanix.sportsbook.analytics.wrappers.FirebaseWrapper
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.events.AppStart
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBDatadogRum
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app))
    private val firebase = FirebaseAnalytics.getInstance(app)
    private val manager = AnalyticsManager(BrazeWrapper(), DataDogWrapper(), FirebaseWrapper(), SBDatadogRum.getInstance())
        .apply { initialize(app, null, null, true, prefs) }

    private fun firebaseEvent(name: String) = firebase.events.lastOrNull { it.first == name }?.second

    @Test
    fun logEventReachesOnlyTheVendorTheHintNames() {
        manager.logEvent("Login Success", mapOf("market" to "nba"), HandlingHint.FIREBASE)
        manager.logEvent("Kept From Firebase", mapOf("market" to "nba"), HandlingHint.DATADOG)

        assertEquals("nba", firebaseEvent("debug_login_success")!!.getString("market"))
        assertNull(firebaseEvent("debug_kept_from_firebase"))
    }

    @Test
    fun appStartSetsTheGlobalPropertiesAndLogsTheLaunchToSegment() {
        val bus = DaggerLibraryComponent.create().provideFutureEventBus()
        val segment = java.util.concurrent.CopyOnWriteArrayList<String>()
        AnalyticsDataUseCase(bus, manager, object : AdvertisingIdProvider {
            override val advertisingId: String? = "optout"
        }, AppStateProviderImpl(app, prefs), object : ISegmentWrapper {
            override fun log(message: String) { segment.add(message) }
            override fun log(message: String, properties: MutableMap<String, Any?>) { segment.add(message) }
            override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) = Unit
        })
        manager.setGlobalProperty("Google Ad ID", "old-id", HandlingHint.BRAZE)

        // The app's bus delivers posts on its background executor.
        bus.post(AppStart)
        val end = System.currentTimeMillis() + 5_000
        while (segment.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("af_app_launch"), segment)
        // A user who opted out of ad tracking loses the stored ad id.
        assertNull(manager.getGlobalProperty("Google Ad ID"))
        // The diagnostic global property rides along with every later Firebase event.
        manager.logEvent("Opened Betslip", null, HandlingHint.FIREBASE)
        assertEquals("SelfDist", firebaseEvent("debug_opened_betslip")!!.getString("DistributionMethod"))
    }
}
