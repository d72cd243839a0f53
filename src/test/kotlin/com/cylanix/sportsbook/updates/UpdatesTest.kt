package com.cylanix.sportsbook.updates

import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.api.SportsbookUpdatesNetworkClient
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.core.api.retrofit.SportsbookRetrofitWrapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

/** Job 5: the update check against the updates server (on this machine) and the dialogs it leads to. */
@RunWith(RobolectricTestRunner::class)
class UpdatesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()
    private val server = MockWebServer().apply { start() }
    private val appState = AppStateProviderImpl(app, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)))
    private val shown = CopyOnWriteArrayList<Any>()

    inner class Dialogs {
        @Subscribe fun on(e: ShowUpdateDialog) { shown += e }
        @Subscribe fun on(e: PromptDeprecatedDialog) { shown += e }
    }

    init {
        UpdatesDocCache.instance.purge()
        UpdatesHandleUseCase(bus, appState, SportsbookUpdatesNetworkClient(bus, SportsbookRetrofitWrapper(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance)).build())),
            UpdatesDocCache.instance)
        SelfUpdatesPresenter(bus)
        bus.register(Dialogs())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun awaitShown(): Any {
        val end = System.currentTimeMillis() + 5_000
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shown.firstOrNull() ?: throw AssertionError("no dialog asked for")
    }

    private fun offer(versionCode: Int, minSdk: Int) = server.enqueue(MockResponse().setBody(
        """{"versionCode":$versionCode,"versionName":"9.0","minSDKVersion":$minSdk,"location":"${server.url("/app.apk")}","changeLog":"Faster"}"""))

    @Test
    fun newerVersionFromTheServerIsOfferedInTheUpdateDialog() {
        offer(appState.versionCode + 1, 21)

        bus.post(CheckForUpdatesEvent)

        assertEquals(ShowUpdateDialog("9.0", "Faster"), awaitShown())
        assertEquals("/android/updates.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun deprecatedVersionAsksForTheUpdateOnlyWhenTheDeviceCanRunIt() {
        offer(appState.versionCode + 1, 99)

        bus.post(com.cylanix.sportsbook.events.ClientAuthFailed)

        assertEquals(PromptDeprecatedDialog(false), awaitShown())
    }
}
