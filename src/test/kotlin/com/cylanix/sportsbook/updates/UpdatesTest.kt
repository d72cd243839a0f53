package com.cylanix.sportsbook.updates

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.AppStartTest
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.SportsbookApplication
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.debug.FDReconfigureWithHost
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment_MembersInjector
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.testing.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 5: the update check against the updates server and the deprecation check against the FD API (both on
 * this machine, through the app's host settings) when the app's web shell starts, the dialogs they lead
 * to, the download, the deprecated package. Runs on the app's graph, in AppStartTest's sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SportsbookApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpdatesTest {
    private val start = AppStartTest()
    private lateinit var app: SportsbookApplication
    private var updatesDoc = ""
    private var deprecationDoc = ""
    private val paths = CopyOnWriteArrayList<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path.also { paths += it }) {
                "/android/updates.json" -> updatesDoc
                "/client/deprecation" -> deprecationDoc
                "/app.apk" -> "APK"
                else -> ""
            }.let { if (it.isEmpty()) MockResponse().setResponseCode(404) else MockResponse().setBody(it) }
        }
        start()
    }
    private val appState by lazy { AppStateProviderImpl(app, app.defaultSharedPrefs) }
    private val shown = CopyOnWriteArrayList<Any>()

    inner class Dialogs {
        @Subscribe fun on(e: ShowUpdateDialog) { shown += e }
        @Subscribe fun on(e: PromptDeprecatedDialog) { shown += e }
    }

    /** The app's hosts for updates and for the FD API, both on this machine. */
    @Before
    fun startTheApp() {
        start.installAndStartTheApp()
        app = RuntimeEnvironment.getApplication() as SportsbookApplication
        UpdatesDocCache.instance.purge()
        app.defaultSharedPrefs.edit().put("updates_host", server.url("/").toString()).put("fd_host", server.url("/").toString()).commit()
        app.bus.post(FDReconfigureWithHost())
        app.bus.register(Dialogs())
    }

    @After
    fun tearDown() {
        server.shutdown()
        UpdatesDocCache.instance.purge()
        start.forgetTheAnalyticsStart()
    }

    private fun offer(versionCode: Int, minSdk: Int) {
        updatesDoc = """{"versionCode":$versionCode,"versionName":"9.0","minSDKVersion":$minSdk,"location":"${server.url("/app.apk")}","changeLog":"Faster"}"""
    }

    private fun WebViewActivity.dialog(tag: String): DialogFragment {
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun startedUpdater(): Intent {
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        return shadowOf(app).nextStartedService.also { assertEquals(UpdaterService::class.java.name, it.component!!.className) }
    }

    @Test
    fun newerVersionFromTheServerIsOfferedInTheUpdateDialog() {
        offer(appState.versionCode + 1, 21)

        start.openTheWebShell()

        waitUntil { shown.isNotEmpty() }
        assertEquals(ShowUpdateDialog("9.0", "Faster"), shown.first())
        assertTrue("/android/updates.json" in paths)
    }

    @Test
    fun deprecatedVersionAsksForTheUpdateOnlyWhenTheDeviceCanRunIt() {
        offer(appState.versionCode + 1, 99)
        start.openTheWebShell()

        app.bus.post(com.cylanix.sportsbook.events.ClientAuthFailed)

        waitUntil { PromptDeprecatedDialog(false) in shown }
    }

    @Test
    fun acceptedUpdateIsDownloadedByTheUpdaterServiceAndOfferedForInstall() {
        offer(appState.versionCode + 1, 21)
        val screen = start.openTheWebShell()

        screen.dialog("UpdateTag").requireView().findViewById<TextView>(R.id.download_dialog_positive).performClick()
        val service = Robolectric.buildService(UpdaterService::class.java, startedUpdater()).create().startCommand(0, 1).get()
        val presenter = service.updatesPresenter as SelfUpdatesPresenter

        // the device's download manager fetches the file from the updates server and reports it done
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals(server.url("/app.apk").toString(), request.uri.toString())
        val apk = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().body!!.bytes()
        request.totalSize = apk.size.toLong()
        request.bytesSoFar = apk.size.toLong()
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        waitUntil { presenter.downloadedFileLocation != null }
        assertEquals("content://downloads/all_downloads/${downloads.requestCount - 1}", presenter.downloadedFileLocation)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // the download-complete notice goes out on a channel the app created, so the device shows it
        val notices = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notices.getNotificationChannel(shadowOf(notices).getNotification("FD Sportsbook", 1).channelId))
        val download = screen.dialog("DownloadTag").requireView()
        assertTrue(download.findViewById<TextView>(R.id.download_dialog_positive).isEnabled)
        assertEquals(app.getString(R.string.download_complete_dialog_message), download.findViewById<TextView>(R.id.download_dialog_progress_text).text)
    }

    /** The device reports a download the user cancelled as complete, with no row left: nothing is offered, nothing breaks. */
    @Test
    fun aCancelledUpdateDownloadOffersNothing() {
        offer(appState.versionCode + 1, 21)
        start.openTheWebShell().dialog("UpdateTag").requireView().findViewById<TextView>(R.id.download_dialog_positive).performClick()
        val service = Robolectric.buildService(UpdaterService::class.java, startedUpdater()).create().startCommand(0, 1).get()
        val downloads = app.getSystemService(DownloadManager::class.java)

        downloads.remove(shadowOf(downloads).requestCount - 1L)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, (service.updatesPresenter as SelfUpdatesPresenter).downloadedFileLocation)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    /** The checked-in members injectors of the updater service and the download dialog fill each member from its provider. */
    @Test
    fun updaterServiceAndDownloadDialogInjectorsFillTheirMembersFromTheirProviders() {
        val graph = Robolectric.buildService(UpdaterService::class.java).create().get()
        val service = UpdaterService()
        UpdaterService_MembersInjector({ graph.uriParser }, { graph.updatesPresenter }, { graph.updater }).injectMembers(service)
        assertEquals(listOf(graph.uriParser, graph.updatesPresenter, graph.updater), listOf(service.uriParser, service.updatesPresenter, service.updater))

        val download = DownloadDialogFragment()
        DownloadDialogFragment_MembersInjector({ graph.updatesPresenter }, { graph.uriParser }).injectMembers(download)
        assertEquals(listOf(graph.updatesPresenter, graph.uriParser), listOf(download.updatesPresenter, download.uriParser))
    }

    @Test
    fun unsupportedVersionShowsTheServersDeprecationMessageWhoseOnlyWayOutIsTheUpdate() {
        offer(appState.versionCode + 1, 21)
        deprecationDoc = """{"supported":false,"displayUpdateMessage":true,"messageText":"No longer supported","updateTitle":"Update now","cancelTitle":"Later"}"""
        val screen = start.openTheWebShell()

        val deprecation = screen.dialog("DeprecationDialog")
        val view = deprecation.requireView()
        assertEquals("No longer supported", view.findViewById<TextView>(R.id.subtitle).text.toString())
        assertFalse(deprecation.isCancelable || view.findViewById<TextView>(R.id.dismiss).isShown)
        view.findViewById<TextView>(R.id.cta).performClick()

        assertEquals(server.url("/app.apk").toString(), startedUpdater().getStringExtra("location"))
    }

    @Test
    fun deprecatedPackageIsOfferedForUninstallAndItsRemovalConfirmed() {
        val old = "com.example.old"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = old; applicationInfo = ApplicationInfo().apply { packageName = old } })
        deprecationDoc = """{"supported":true,"deprecatedPackage":"$old"}"""
        val screen = start.openTheWebShell()

        val prompt = screen.dialog("DeprecationPackagePromptDialog").requireView()
        assertEquals(app.getString(R.string.dialog_prompt_deprecated_package_title), prompt.findViewById<TextView>(R.id.title).text)
        prompt.findViewById<TextView>(R.id.cta).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val uninstall = shadowOf(screen).peekNextStartedActivityForResult()
        assertEquals("package:$old", uninstall.intent.dataString)

        shadowOf(app.packageManager).deletePackage(old)
        shadowOf(screen).receiveResult(uninstall.intent, Activity.RESULT_OK, null)

        val done = screen.dialog("DeprecationPackageUninstalledDialog").requireView()
        assertEquals(app.getString(R.string.dialog_deprecated_package_uninstalled_title), done.findViewById<TextView>(R.id.title).text)
    }
}
