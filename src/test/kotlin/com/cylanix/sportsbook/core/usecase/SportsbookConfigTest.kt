package com.cylanix.sportsbook.core.usecase

import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.sportsbook.config.ProdConfigProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SportsbookConfigTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app))
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun awaitBackground(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun localConfigIsReadFromTheAssetOnlyWhenTheStoredVersionDiffers() {
        UpdateLocalConfigUseCase(prefs, GetLocalConfigValue(app), DeviceInfoImpl())
        awaitBackground { prefs.getString("sb_v2_version_code", "").isNotEmpty() }
        assertEquals(DeviceInfoImpl().versionCode(), prefs.getString("sb_v2_version_code", ""))
        assertTrue(JSONObject(prefs.getString("sb_v2_remote_config_data", "")).getBoolean("launchStraightToV2"))

        // Same version stored: the asset is not read again, the stored config stays.
        prefs.edit().put("sb_v2_remote_config_data", "{\"launchStraightToV2\":false}").commit()
        UpdateLocalConfigUseCase(prefs, GetLocalConfigValue(app), DeviceInfoImpl())
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ProdConfigProvider(app, prefs, app.cacheDir).launchStraightToV2())
    }

    @Test
    fun remoteConfigIsFetchedIntoThePreferencesAndAnInvalidOneIsNotStored() {
        server.enqueue(MockResponse().setBody("{\"launchStraightToV2\":false}"))
        server.enqueue(MockResponse().setBody("not json"))
        server.start()
        val url = server.url("/sportsbook-config.json").toString()

        UpdateSharedPrefsWithConfigUseCase(prefs, GetRemoteConfigValue(app, url))
        awaitBackground { prefs.getString("sb_v2_remote_config_data", "").isNotEmpty() }
        assertEquals("/sportsbook-config.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertFalse(ProdConfigProvider(app, prefs, app.cacheDir).launchStraightToV2())

        UpdateSharedPrefsWithConfigUseCase(prefs, GetRemoteConfigValue(app, url))
        server.takeRequest(5, TimeUnit.SECONDS)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("{\"launchStraightToV2\":false}", prefs.getString("sb_v2_remote_config_data", ""))
    }
}
