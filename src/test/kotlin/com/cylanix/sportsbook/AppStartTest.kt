package com.cylanix.sportsbook

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import com.cylanix.security.TestAndroidKeyStore
import com.cylanix.sportsbook.debug.FDReconfigureWithHost
import com.cylanix.sportsbook.events.FDEligibleJWTReceived
import com.cylanix.sportsbook.events.ObtainedFDUserSession
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.sportsbook.flows.FindStateInCookieEvent
import com.cylanix.sportsbook.flows.ProductMatchingUrlChange
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter
import com.cylanix.core.libs.accountfitforplay.FitForPlayResult
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.core.libs.accountverification.ixsafen.IxsafenWrapperActivity
import com.cylanix.core.libs.wallet.di.DependencyProvider
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.crash.CrashLogger
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.biometric.BiometricAuthenticationFailed
import com.cylanix.sportsbook.biometric.BiometricAuthenticationRejected
import com.cylanix.sportsbook.appexperience.LaunchV1AppExperience
import com.cylanix.sportsbook.deeplinks.DeepLinkDispatcherActivity
import com.cylanix.sportsbook.updates.SelfUpdater
import com.cylanix.sportsbook.updates.SelfUpdatesPresenter
import com.cylanix.sportsbook.updates.UpdaterService
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.sportsbook.di.AppModule
import com.cylanix.testing.waitUntil
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.soloader.SoLoader
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.Analytics
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The app's start in its host here: the Application the manifest names, the launcher activity and
 * MainActivity with the React Native stand-in. `mvn -B -q test -Dtest=AppStartTest` prints what
 * started and saves the first screen to target/start/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SportsbookApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    private lateinit var app: SportsbookApplication

    /** A device grants the manifest's install-time permissions before the app first starts. */
    @Before
    fun installAndStartTheApp() {
        val instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation())
        ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java).run {
            isAccessible = true
            invoke(instrumentation, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE))
        }
        // No native libraries here: SoLoader loads nothing, as in React Native's own tests.
        SoLoader.setInTestMode()
        app = RuntimeEnvironment.getApplication() as SportsbookApplication
        // The libraries are one per process: a later start here finds them set up and keeps the first
        // start's context, which a real process (one start) would not; they take this start's.
        CoreConfig.instance.setContext(app)
    }

    /** AppMonitor and Segment are one per process; a real process starts the app once, each test here anew. */
    @After
    fun forgetTheAnalyticsStart() {
        AppMonitor.instance.javaClass.getDeclaredField("analyticManagerInitialized").run {
            isAccessible = true
            setBoolean(AppMonitor.instance, false)
        }
        Analytics::class.java.getDeclaredField("singleton").run {
            isAccessible = true
            set(null, null)
        }
        Analytics::class.java.getDeclaredField("INSTANCES").run {
            isAccessible = true
            (get(null) as MutableList<*>).clear()
        }
    }

    @Test
    fun theApplicationFromTheManifestBuildsTheGraphAndStartsTheAppsServices() {
        val manifestApp = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).className
        assertEquals(SportsbookApplication::class.java.name, manifestApp)
        // The graph handed the application its React Native host and the flows.
        assertTrue(app.reactNativeHost is AppModule.OurRNHost)
        assertNotNull(app.fdFlows.productUseCase)
        // The self-injecting receivers find their injectors in the application's graph.
        val locationReceiver = com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver()
        locationReceiver.onReceive(app, android.content.Intent("test.none"))
        assertNotNull(locationReceiver.bus)
        val experience = AppExperienceActivity()
        app.androidInjector().inject(experience)
        assertNotNull(experience.appExperienceSwitcher)
        app.androidInjector().inject(DeepLinkDispatcherActivity())
        // The update download service injects itself from the graph when it starts.
        val updaterService = Robolectric.buildService(UpdaterService::class.java).create().get()
        assertNotNull(updaterService.uriParser)
        assertTrue(updaterService.updatesPresenter is SelfUpdatesPresenter && updaterService.updater is SelfUpdater)
        // The libraries, the crash logger and the notification channel.
        assertTrue(CoreConfig.instance.context is SportsbookApplication)
        assertEquals("sportsbookapp://account.sportsbook.prod.example/", CoreDeepLinks.instance.host)
        assertEquals(app.crashlogger, CrashLogger.get())
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(app.getString(R.string.channel_id))
        assertEquals(app.getString(R.string.channel_name), channel.name)
        // Analytics is started: an event reaches Firebase.
        AppMonitor.instance.logEvent("App Started Test", null, com.cylanix.sportsbook.analytics.HandlingHint.FIREBASE)
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first.endsWith("app_started_test") })
        println("Started ${app.javaClass.name}: graph, libraries, crash logger, lifecycle observer, " +
            "notification channel '${channel.id}', analytics")
    }

    @Test
    fun theDeepLinkDispatchersAppExperienceBehaviourOpensTheWebShellOnAV1Launch() {
        val dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java).setup().get()
        app.bus.post(LaunchV1AppExperience)
        waitUntil { shadowOf(dispatcher).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(dispatcher).nextStartedActivity.component!!.className)
        assertTrue(dispatcher.isFinishing)
    }

    @Test
    fun theLauncherRunsTheLocationPermissionFlowAndOpensMainActivityWithTheAppsPackages() {
        val launcher = Robolectric.buildActivity(ExperimentFetcherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The flow asks for location; the user grants it.
        val request = shadowOf(launcher).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = app.reactNativeHost
        val context = host.reactInstanceManager.currentReactContext!!
        val js = JavaScriptSide.of(context)
        val start = js.events.single { it.module == "AppRegistry" }
        assertEquals("CylaNixSportsbookNative", start.name)
        @Suppress("UNCHECKED_CAST")
        val props = (start.data as Map<String, Any?>)["initialProps"] as Map<String, Any?>
        assertEquals("CylaNix-Sportsbook-Android/2.134.2", props["userAgent"])
        // The JS side reads the config the app stored from its asset at start.
        val config = js.call("SportsbookConfigBridgeManager", "loadConfig", null)
        assertTrue((config.callbackCalls.single()[1] as String).contains("launchStraightToV2"))

        val screen = main.window.decorView
        val shot = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(shot))
        val file = File("target/start/first-screen.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Launcher ${launcher.javaClass.simpleName}: location permission requested and granted -> ${main.javaClass.simpleName}")
        val appModules = listOf("TimestampModuleBridge", "FDRNAnalyticsLogger", "SportsbookConfigBridgeManager",
            "FDRealityCheckBridge", "RNMarketPriceManager", "LocationManagerWrapperBridge")
        appModules.forEach { assertNotNull(it, context.getNativeModule(it)) }
        println("React Native host ${host.javaClass.simpleName} runs the app's packages, among its modules $appModules")
        println("JS side: ${start.module}.${start.method}(${start.name}), initialProps ${props.keys.sorted()}")
        println("JS side: SportsbookConfigBridgeManager.loadConfig -> ${config.callbackCalls.single()}")
        println("First screen saved to ${file.absolutePath} (${shot.width}x${shot.height})")
    }

    @Test
    fun theV1ExperienceOpensTheWebShellWhichTheGraphInjectsAndWhichLoadsItsStartUrl() {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val experience = AppExperienceActivity()
        app.androidInjector().inject(experience)
        experience.appExperienceSwitcher.launchV1(from)

        val next = shadowOf(from).nextStartedActivity
        assertEquals(com.cylanix.sportsbook.webview.WebViewActivity::class.java.name, next.component!!.className)
        // Location services off: the shell's location check is answered by the graph's permissions use
        // case (held by the flow host), which has the activity show its dialog; the dialog injects
        // itself through the activity's injector, and declining loads the start page with the app's header.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).setLocationEnabled(false)
        val web = Robolectric.buildActivity(com.cylanix.sportsbook.webview.WebViewActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = web.supportFragmentManager.findFragmentByTag("PermissionsDialog")!!
        assertEquals(3, dialog.requireArguments().getInt("modeView"))
        dialog.requireView().findViewById<android.view.View>(R.id.dismiss).performClick()
        val page = shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view))
        com.cylanix.testing.waitUntil { page.lastLoadedUrl != null }
        assertEquals(web.configProvider.startingUrl(), page.lastLoadedUrl)
        assertEquals(mapOf("X-Sportsbook-App-Support-V2" to "true"), page.lastAdditionalHttpHeaders)
        println("V1: ${web.javaClass.simpleName} injected from the application's graph opened ${page.lastLoadedUrl}")
    }

    /** The old error callback gives no main-frame flag: an error on the page the shell is loading shows its error view. */
    @Test
    fun anOldStyleErrorOnThePageTheWebShellIsLoadingShowsItsErrorView() {
        val web = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val page = web.findViewById<android.webkit.WebView>(R.id.web_view)
        val client = shadowOf(page).webViewClient
        client.onPageStarted(page, web.configProvider.startingUrl(), null)
        @Suppress("DEPRECATION")
        client.onReceivedError(page, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", web.configProvider.startingUrl())
        com.cylanix.testing.waitUntil { web.findViewById<android.view.View>(R.id.no_connection_full_screen_view).visibility == android.view.View.VISIBLE }
    }

    /** With pages ahead in its history (the user went back twice), the back key goes to the page before the one shown. */
    @Test
    fun theWebShellsBackKeyGoesToThePageBeforeTheOneShown() {
        val web = openTheWebShell()
        val page = web.findViewById<WebView>(R.id.web_view)
        listOf("a", "b", "c", "d", "e").forEach { shadowOf(page).pushEntryToHistory("https://sportsbook.examplebook.example/$it") }
        repeat(2) { page.goBack() }

        web.onBackPressed()

        assertEquals("https://sportsbook.examplebook.example/b", page.url)
    }

    /** The V1 web shell as the application's graph injects it; its web view has the client with the shell's policies. */
    fun openTheWebShell(): WebViewActivity {
        val web = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return web
    }

    /** WebViewActivity's checked-in members injector fills each member from its provider, as the graph fills the web shell's. */
    @Test
    fun theWebShellsInjectorFillsEachMemberFromItsProvider() {
        val web = openTheWebShell()
        val fresh = Robolectric.buildActivity(WebViewActivity::class.java).get()
        com.cylanix.sportsbook.webview.WebViewActivity_MembersInjector({ web.permissionPresenter }, { web.autoFillPresenter },
            { web.locationHandler }, { web.presenter }, { web.configProvider }, { web.biometricPresenter }).injectMembers(fresh)
        assertEquals(
            listOf(web.permissionPresenter, web.autoFillPresenter, web.locationHandler, web.presenter, web.configProvider, web.biometricPresenter),
            listOf(fresh.permissionPresenter, fresh.autoFillPresenter, fresh.locationHandler, fresh.presenter, fresh.configProvider, fresh.biometricPresenter))
    }

    /** The flow host's state use case reads the region cookie of the start page; the casino (account and wallet) page, first NJ launch included, gets it. */
    @Test
    fun theCasinoPageGetsTheRegionThatTheStartPageLeftInItsCookie() {
        val web = openTheWebShell()
        val page = web.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(page).webViewClient
        val casino = web.configProvider.startingAwUrl()
        CookieManager.getInstance().setCookie(web.configProvider.startingUrl(), "X-Sportsbook-Region=nj")
        val states = java.util.concurrent.CopyOnWriteArrayList<StateAvailable>()
        app.bus.register(object { @com.cylanix.android.core.Subscribe fun on(e: StateAvailable) { states += e } })
        client.onPageFinished(page, web.configProvider.startingUrl())
        com.cylanix.testing.waitUntil { states.isNotEmpty() }

        assertTrue(client.shouldOverrideUrlLoading(page, casino))
        com.cylanix.testing.waitUntil { shadowOf(page).lastLoadedUrl != null }
        assertEquals("$casino?fromSportsbook=true", shadowOf(page).lastLoadedUrl)
        client.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        val cookies = CookieManager.getInstance().getCookie(casino).orEmpty()
        assertTrue(cookies, cookies.contains("X-Sportsbook-Region=nj") && cookies.contains("appSource=sportsbook"))
    }

    /** A start page whose version cookie says "2" hands the player to V2 (MainActivity) in the region of its region cookie. */
    @Test
    fun theStartPagesVersionTwoCookieOpensMainActivityInItsRegion() {
        val web = openTheWebShell()
        val page = web.findViewById<WebView>(R.id.web_view)
        val start = web.configProvider.startingUrl()
        CookieManager.getInstance().setCookie(start, "X-Sportsbook-Version=2")
        CookieManager.getInstance().setCookie(start, "X-Sportsbook-Region=nj")

        shadowOf(page).webViewClient.onPageStarted(page, start, null)

        com.cylanix.testing.waitUntil { shadowOf(web).peekNextStartedActivity() != null }
        val next = shadowOf(web).nextStartedActivity
        assertEquals(MainActivity::class.java.name to "NJ", next.component!!.className to next.getStringExtra("region"))
    }

    /**
     * The flow host's geolocation chain, with the FD API on this machine (the app's host setting): a new
     * session, in the state of the region cookie, is geolocated with the licence from the API, and the
     * geopacket submitted to it comes back as a JWT.
     */
    @Test
    fun aNewSessionIsGeolocatedThroughTheFdApiIntoAJwt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER,
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.2; longitude = -74.7; time = System.currentTimeMillis() })
        val claims = """{"gc_transaction_id":"tx-1","result":true,"state":"NJ","product":"SB","session_id":"session-1"}"""
        val jwt = "h.${java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())}.s"
        val submitted = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when (request.path) {
                    "/velvetec/license/NJ/SB" -> MockResponse().setBody(
                        """{"velvetec_license":[{"license":"nj-sb.4102444800","expiry_date":"2099-12-31T00:00:00Z","state":"NJ","product":"SB"}]}""")
                    "/velvetec/submit" -> MockResponse().setBody("""{"geolocation_check":[{"geolocation_token":"$jwt","ip_address":"127.0.0.1"}]}""")
                        .also { submitted += org.json.JSONObject(request.body.readUtf8()).getString("geopacket") }
                    else -> MockResponse().setResponseCode(404)
                }
            }
            start()
        }
        app.defaultSharedPrefs.edit().put("fd_host", server.url("/").toString()).commit()
        app.bus.post(FDReconfigureWithHost())
        val jwts = java.util.concurrent.CopyOnWriteArrayList<String>()
        app.bus.register(object {
            @com.cylanix.android.core.Subscribe fun on(e: FDEligibleJWTReceived) { jwts += e.geolocationDoc.jwt() }
        })
        // The page's login and region cookies, found when a page of the app's domains loads; the page is the sportsbook's.
        val start = app.getString(R.string.fd_environment)
        CookieManager.getInstance().setCookie(start, "X-Auth-Token=token-1")
        CookieManager.getInstance().setCookie(start, "X-Sportsbook-Region=nj")
        app.bus.post(FindStateInCookieEvent)
        app.bus.post(ProductMatchingUrlChange(start))

        app.bus.post(ObtainedFDUserSession("session-1", "user-1", "token-1", null))

        com.cylanix.testing.waitUntil { jwts.isNotEmpty() }
        server.shutdown()
        assertEquals(jwt, jwts.first())
        val fields = org.json.JSONObject(String(android.util.Base64.decode(submitted.first(), android.util.Base64.DEFAULT)))
        assertEquals(listOf("nj-sb.4102444800", "session-1"), listOf(fields.get("license"), fields.getJSONObject("custom_fields").get("session_id")))
    }

    /** V2's React Native BiometricsService, listed by the app's host, is answered by the graph's biometric presenter on MainActivity's screen. */
    @Test
    fun mainActivityAnswersBiometricsServiceThroughTheAppsHost() {
        TestAndroidKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val js = JavaScriptSide.of(app.reactNativeHost.reactInstanceManager.currentReactContext!!)
        fun answer(method: String, vararg args: String, prompted: Boolean = false): Any? {
            val before = ShadowBiometricPrompt.getCurrentPrompt()
            val reply = js.call("BiometricsService", method, "ann", *args, null)
            if (prompted) {
                com.cylanix.testing.waitUntil { ShadowBiometricPrompt.getCurrentPrompt().let { it != null && it !== before } }
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            }
            com.cylanix.testing.waitUntil { reply.isSettled }
            return reply.callbackCalls.single()[1]
        }

        assertEquals("FD_AW_Biometrics.writeDataResponse('SUCCESS');", answer("writeData", "{\"pw\":1}", prompted = true))
        assertTrue((answer("checkAvailability") as String).contains("\"biometrics\":\"DATA\""))
        assertEquals("FD_AW_Biometrics.readDataResponse('{\"pw\":1}');", answer("readData", prompted = true))
        assertEquals("FD_AW_Biometrics.clearDataResponse('SUCCESS');", answer("clearData"))
    }

    /** The prompt tells a scan it did not recognise (it stays open for another) from the user's cancelling it. */
    @Test
    fun anUnrecognisedScanAndACancelledPromptPostTheirOwnOutcomes() {
        TestAndroidKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val outcomes = java.util.concurrent.CopyOnWriteArrayList<Any>()
        app.bus.register(object {
            @com.cylanix.android.core.Subscribe fun on(e: BiometricAuthenticationFailed) { outcomes += e }
            @com.cylanix.android.core.Subscribe fun on(e: BiometricAuthenticationRejected) { outcomes += e }
        })
        val before = ShadowBiometricPrompt.getCurrentPrompt()
        JavaScriptSide.of(app.reactNativeHost.reactInstanceManager.currentReactContext!!).call("BiometricsService", "writeData", "ann", "{\"pw\":1}", null)
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt().let { it != null && it !== before } }

        ShadowBiometricPrompt.failCurrentSessionOnce()
        waitUntil { outcomes.size == 1 }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        waitUntil { outcomes.size == 2 }
        assertEquals(listOf(BiometricAuthenticationFailed, BiometricAuthenticationRejected), outcomes)
    }

    /** The account library registers the ixsafen plugin at the start: a page's scan opens the capture wrapper and is answered. */
    @Test
    fun aPagesIxsafenScanOpensTheCaptureWrapperAndIsAnswered() {
        val page = shadowOf(CoreWebView(app).webView)
        (page.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge)
            .onMessage("ixsafen-idscan", "get", """{"token":"t-1","document":"DRIVING_LICENCE"}""", "scan-1")

        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IxsafenWrapperActivity::class.java.name, started.component!!.className)
        val wrapper = Robolectric.buildActivity(IxsafenWrapperActivity::class.java, started).setup().get()
        // The user leaves the capture.
        shadowOf(wrapper).receiveResult(shadowOf(wrapper).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        waitUntil { page.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise(\"scan-1\", true, ") }
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("USER_EXIT"))
    }

    /** The account library's fit-for-play screen shows the configured answers and returns the one pressed. */
    @Test
    fun fitForPlayShowsItsAnswersAndReturnsTheOnePressed() {
        val answer = CoroutineScope(Dispatchers.Default).async { FitForPlayPresenter.create().present() }
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(FitForPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun button(text: String) = all(root.semanticsOwner.rootSemanticsNode)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && SemanticsActions.OnClick in it.config }

        waitUntil { button("Yes, I am") != null && button("No, not now") != null }
        button("No, not now")!!.config[SemanticsActions.OnClick].action!!()
        waitUntil { answer.isCompleted }
        assertEquals(FitForPlayResult.No("No, not now"), answer.getCompleted())
    }

    /** A bank's Trustly callback link from outside opens DeeplinkStateless, which brings the pending lightbox back to complete. */
    @Test
    fun aTrustlyCallbackLinkFromOutsideCompletesThePendingLightbox() {
        val server = MockWebServer().apply {
            enqueue(MockResponse().setBody("<html>choose your bank</html>"))
            enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/trustly/return?transactionId=T-1&status=2"))
            start()
        }
        val web = server.url("/trustly/").toString()
        val payment = CompletableDeferred<String>()
        DependencyProvider.providesTrustlyUseCase(app, CoreConfig.instance)
            .launchLightbox("${web}lightbox", """{"returnUrl":"${web}return","cancelUrl":"${web}cancel"}""", payment)
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        server.takeRequest()

        // The bank sends the user back through the app's callback link on the host the deep links are given.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${CoreDeepLinks.instance.host}wallet/deposit/trustly-callback?state=bank"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeeplinkStateless::class.java.name, target.name)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Robolectric.buildActivity(DeeplinkStateless::class.java, link.setClassName(app, target.name)).setup()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LightboxActivity::class.java.name }
        lightbox.pause().stop().restart().start().resume()

        waitUntil { payment.isCompleted }
        assertTrue(payment.getCompleted(), payment.getCompleted().contains("\"transactionId\":\"T-1\""))
        server.shutdown()
    }
}
