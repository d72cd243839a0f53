package com.cylanix.sportsbook.updates

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.TestHostActivity
import com.cylanix.sportsbook.TestHostApp
import com.cylanix.sportsbook.api.SportsbookDeprecationNetworkClient
import com.cylanix.sportsbook.api.SportsbookUpdatesNetworkClient
import com.cylanix.sportsbook.awaitMain
import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour
import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour
import com.cylanix.sportsbook.behaviours.HandlesAppDeprecation
import com.cylanix.sportsbook.behaviours.HandlesAppUpdates
import com.cylanix.sportsbook.behaviours.SelfUpdateBehaviourAdapter
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.core.api.retrofit.SportsbookRetrofitWrapper
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.tools.UriParserImp
import com.cylanix.sportsbook.packages.PackageHelperImpl
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment_MembersInjector
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@HandlesAppDeprecation
@HandlesAppUpdates
class UpdatesHostActivity : TestHostActivity()

/** Job 5: the update check against the updates server (on this machine), the dialogs it leads to, the download, the deprecated package. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHostApp::class)
class UpdatesTest {
    private val app = RuntimeEnvironment.getApplication() as TestHostApp
    private val bus = app.bus
    private var updatesDoc = ""
    private var deprecationDoc = ""
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/android/updates.json" -> updatesDoc
                "/client/deprecation" -> deprecationDoc
                else -> "APK"
            }.let { if (it.isEmpty()) MockResponse().setResponseCode(404) else MockResponse().setBody(it) }
        }
        start()
    }
    private val prefs = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app))
    private val appState = AppStateProviderImpl(app, prefs)
    private val shown = CopyOnWriteArrayList<Any>()

    /** The app's hosts, the updates host and the client API, both on this machine. */
    private val config = object : ConfigProvider(app, prefs, app.cacheDir) {
        override fun fdClientApiToken() = ""
        override fun fdBaseHost() = server.url("/").toString()
        override fun launchStraightToV2() = false
        override fun inInternalStateMode() = false
        override fun startingUrl() = ""
        override fun updatesHost() = server.url("/").toString()
    }

    inner class Dialogs {
        @Subscribe fun on(e: ShowUpdateDialog) { shown += e }
        @Subscribe fun on(e: PromptDeprecatedDialog) { shown += e }
    }

    private fun retrofit(host: String) = SportsbookRetrofitWrapper(
        Retrofit.Builder().baseUrl(host).addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance)).build())

    private val presenter = SelfUpdatesPresenter(bus)
    private val updates = UpdatesHandleUseCase(bus, appState, SportsbookUpdatesNetworkClient(bus, retrofit(config.updatesHost())),
        UpdatesDocCache.instance.apply { purge() })
    private val deprecation = DeprecationUseCase(bus, SportsbookDeprecationNetworkClient(bus, retrofit(config.fdClientApiUrl())), PackageHelperImpl(app))

    init {
        bus.register(Dialogs())
    }

    @After
    fun tearDown() {
        server.shutdown()
        UpdatesDocCache.instance.purge()
    }

    private fun awaitShown(): Any {
        awaitMain { shown.isNotEmpty() }
        return shown.firstOrNull() ?: throw AssertionError("no dialog asked for")
    }

    private fun offer(versionCode: Int, minSdk: Int) {
        updatesDoc = """{"versionCode":$versionCode,"versionName":"9.0","minSDKVersion":$minSdk,"location":"${server.url("/app.apk")}","changeLog":"Faster"}"""
    }

    /** Starts a screen with the update and deprecation behaviours, handed their parts as the app's graph does. */
    private fun startScreen(): UpdatesHostActivity {
        val updater = SelfUpdater()
        app.members[AppDeprecationBehaviour::class.java] = { (it as AppDeprecationBehaviour).bus = bus }
        app.members[AppUpdateBehaviour::class.java] = {
            (it as AppUpdateBehaviour).flavourUpdateBehaviour = SelfUpdateBehaviourAdapter(bus, deprecation, updates, presenter, updater)
        }
        app.members[DownloadDialogFragment::class.java] = {
            DownloadDialogFragment_MembersInjector.injectUpdatesPresenter(it as DownloadDialogFragment, presenter)
            DownloadDialogFragment_MembersInjector.injectUriParser(it, UriParserImp())
        }
        app.members[UpdaterService::class.java] = {
            UpdaterService_MembersInjector.injectUriParser(it as UpdaterService, UriParserImp())
            UpdaterService_MembersInjector.injectUpdatesPresenter(it, presenter)
            UpdaterService_MembersInjector.injectUpdater(it, updater)
        }
        return Robolectric.buildActivity(UpdatesHostActivity::class.java).setup().get()
    }

    private fun UpdatesHostActivity.dialog(tag: String): DialogFragment {
        awaitMain { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment? ?: throw AssertionError("no $tag")
    }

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

    @Test
    fun acceptedUpdateIsDownloadedByTheUpdaterServiceAndOfferedForInstall() {
        offer(appState.versionCode + 1, 21)
        val screen = startScreen()

        screen.dialog("UpdateTag").requireView().findViewById<TextView>(R.id.download_dialog_positive).performClick()
        assertTrue(awaitMain { shadowOf(app).peekNextStartedService() != null })
        val service = Robolectric.buildService(UpdaterService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()

        // the device's download manager fetches the file from the updates server and reports it done
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals(server.url("/app.apk").toString(), request.uri.toString())
        val apk = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().body!!.bytes()
        request.totalSize = apk.size.toLong()
        request.bytesSoFar = apk.size.toLong()
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        assertTrue(awaitMain { presenter.downloadedFileLocation != null })
        assertEquals("content://downloads/all_downloads/${downloads.requestCount - 1}", presenter.downloadedFileLocation)
        assertTrue(shadowOf(service).isStoppedBySelf)
        val download = screen.dialog("DownloadTag").requireView()
        assertTrue(download.findViewById<TextView>(R.id.download_dialog_positive).isEnabled)
        assertEquals(app.getString(R.string.download_complete_dialog_message), download.findViewById<TextView>(R.id.download_dialog_progress_text).text)
    }

    @Test
    fun unsupportedVersionShowsTheServersDeprecationMessageWhoseOnlyWayOutIsTheUpdate() {
        offer(appState.versionCode + 1, 21)
        deprecationDoc = """{"supported":false,"displayUpdateMessage":true,"messageText":"No longer supported","updateTitle":"Update now","cancelTitle":"Later"}"""
        val screen = startScreen()

        val deprecation = screen.dialog("DeprecationDialog")
        val view = deprecation.requireView()
        assertEquals("No longer supported", view.findViewById<TextView>(R.id.subtitle).text.toString())
        assertFalse(deprecation.isCancelable || view.findViewById<TextView>(R.id.dismiss).isShown)
        view.findViewById<TextView>(R.id.cta).performClick()

        assertTrue(awaitMain { shadowOf(app).peekNextStartedService() != null })
        assertEquals(server.url("/app.apk").toString(), shadowOf(app).nextStartedService.getStringExtra("location"))
    }

    @Test
    fun deprecatedPackageIsOfferedForUninstallAndItsRemovalConfirmed() {
        val old = "com.example.old"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = old; applicationInfo = ApplicationInfo().apply { packageName = old } })
        deprecationDoc = """{"supported":true,"deprecatedPackage":"$old"}"""
        val screen = startScreen()

        val prompt = screen.dialog("DeprecationPackagePromptDialog").requireView()
        assertEquals(app.getString(R.string.dialog_prompt_deprecated_package_title), prompt.findViewById<TextView>(R.id.title).text)
        prompt.findViewById<TextView>(R.id.cta).performClick()
        assertTrue(awaitMain { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val uninstall = shadowOf(screen).peekNextStartedActivityForResult()
        assertEquals("package:$old", uninstall.intent.dataString)

        shadowOf(app.packageManager).deletePackage(old)
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null)

        val done = screen.dialog("DeprecationPackageUninstalledDialog").requireView()
        assertEquals(app.getString(R.string.dialog_deprecated_package_uninstalled_title), done.findViewById<TextView>(R.id.title).text)
    }
}
