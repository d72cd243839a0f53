package com.cylanix.sportsbook.deeplinks

import android.os.Looper
import com.appsflyer.deeplink.DeepLinkResult
import com.cylanix.crash.VoidCrashReporterImp
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.connectivity.NetworkUtilImp
import com.cylanix.sportsbook.core.tools.UriParserImp
import com.cylanix.sportsbook.core.tools.UrlDecoder
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.sportsbook.deeplinks.types.VersionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkStateLessTest {
    private val networkUtil = NetworkUtilImp(RuntimeEnvironment.getApplication())
    private val attribution = AFDeeplinkListener(networkUtil, DaggerLibraryComponent.create().provideEventBus(), UrlDecoder(), VoidCrashReporterImp())
    private val handler = DeepLinkStateLess(networkUtil, UriParserImp(), attribution)

    private fun route(link: String): Pair<String, VersionType> {
        val launches = mutableListOf<Pair<String, VersionType>>()
        handler.handleDeeplink(link) { url, type -> launches.add(url to type) }
        shadowOf(Looper.getMainLooper()).idle()
        return launches.single()
    }

    @Test
    fun appHostsGoToReactNativeRewrittenToTheRegionHost() {
        assertEquals(
            "https://account.replacewithregion.sportsbook.examplebook.com/nfl/game?id=7" to VersionType.LaunchRN,
            route("http://sportsbook.examplebook.example/sportsbook/nfl/game?id=7")
        )
    }

    @Test
    fun internalSchemesOpenSettingsOrUpdateAndOtherLinksStartPlain() {
        assertEquals(VersionType.LaunchAppSettings, route("examplebook://app-settings").second)
        assertEquals(VersionType.LaunchLocationSettings, route("examplebooksportsbook://location-settings").second)
        assertEquals(VersionType.StartUpdate, route("examplebook://update-application").second)
        assertEquals("" to VersionType.LaunchRN, route("https://elsewhere.example/page"))
        assertEquals("" to VersionType.LaunchRN, route(""))
    }

    @Test
    fun anAttributionLinkOpenedAgainLaunchesOnceWhenItsAttributionArrives() {
        val launches = mutableListOf<Pair<String, VersionType>>()
        repeat(2) { handler.handleDeeplink("https://examplebook-sportsbook.onelink.example/abc") { url, type -> launches.add(url to type) } }
        shadowOf(Looper.getMainLooper()).idle()

        attribution.onDeepLinking(DeepLinkResult(null, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("" to VersionType.LaunchRN), launches)
    }
}
