package com.cylanix.sportsbook.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.autofill.AutofillManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cylanix.android.core.Subscribe
import com.cylanix.security.TestAndroidKeyStore
import com.cylanix.sportsbook.AppStartTest
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.SportsbookApplication
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.sportsbook.webview.bridge.ExecuteJavascript
import com.cylanix.sportsbook.webview.bridge.WebWrapperAuthBridgeInterface
import com.cylanix.sportsbook.webview.bridge.WrapperWebAuthBridgeUseCase
import com.cylanix.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 4: the location permissions flow between its use case, presenter and dialog modes; the autofill and
 * biometric promotions. Runs in the app's web shell on the app's graph, in AppStartTest's sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SportsbookApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PermissionsFlowTest {
    private val start = AppStartTest()
    private lateinit var app: SportsbookApplication
    private val appState by lazy { AppStateProviderImpl(app, app.defaultSharedPrefs) }

    @Before
    fun startTheApp() {
        start.installAndStartTheApp()
        app = RuntimeEnvironment.getApplication() as SportsbookApplication
    }

    @After
    fun tearDown() = start.forgetTheAnalyticsStart()

    private fun WebViewActivity.shownDialog(tag: String): DialogFragment {
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun WebViewActivity.permissionModes() =
        supportFragmentManager.fragments.filterIsInstance<PermissionsDialog>().map { it.requireArguments().getInt("modeView") }

    private fun tap(dialog: DialogFragment, id: Int) {
        dialog.requireView().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun missingPermissionAsksFirstAndAPermanentRefusalLeadsToTheSettingsDialog() {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val web = start.openTheWebShell()
        waitUntil { web.permissionModes().isNotEmpty() }
        assertEquals(listOf(0), web.permissionModes())

        web.onRequestPermissionsResult(ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))

        waitUntil { web.permissionModes().lastOrNull() == 2 }
        assertTrue(appState.areLocationPermissionsDeniedPermanently())
    }

    @Test
    fun aStorageRequestEndedWithoutAnswerAnswersThePagesFileChooserWithNothing() {
        val web = start.openTheWebShell()
        val page = web.findViewById<WebView>(R.id.web_view)
        val chosen = CopyOnWriteArrayList<List<Uri>>()
        shadowOf(page).webChromeClient.onShowFileChooser(page, { chosen += it.toList() }, null)
        // the chooser request reaches the presenter through another thread: answer only once it has asked for storage
        waitUntil { shadowOf(web).lastRequestedPermission?.requestCode == ActivityResultUseCase.READ_STORAGE_PERMISSION_REQUEST_CODE }

        // an interrupted request comes back with no results
        web.onRequestPermissionsResult(ActivityResultUseCase.READ_STORAGE_PERMISSION_REQUEST_CODE, arrayOf(), intArrayOf())
        waitUntil { chosen.isNotEmpty() }
        assertEquals(listOf(emptyList<Uri>()), chosen)
    }

    /** The web shell that found the state of the region cookie on its start page, then on the login page; autofill supported and off, a settings screen to open. */
    private fun autofillOnLoginPage(): WebViewActivity {
        shadowOf(app.getSystemService(AutofillManager::class.java)).apply { setAutofillSupported(true); setEnabled(false) }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, Uri.fromParts("package", app.packageName, null)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AutofillSettings" } })
        val web = start.openTheWebShell()
        val page = web.findViewById<WebView>(R.id.web_view)
        val states = CopyOnWriteArrayList<StateAvailable>()
        app.bus.register(object { @Subscribe fun on(e: StateAvailable) { states += e } })
        CookieManager.getInstance().setCookie(web.configProvider.startingUrl(), "X-Sportsbook-Region=nj")
        shadowOf(page).webViewClient.onPageFinished(page, web.configProvider.startingUrl())
        waitUntil { states.isNotEmpty() }
        shadowOf(page).webViewClient.onPageFinished(page, "https://account.sportsbook.examplebook.example/login")
        return web
    }

    @Test
    fun autofillPromotionOnTheLoginPageOpensTheAutofillSettings() {
        val web = autofillOnLoginPage()

        val dialog = web.shownDialog("AutoFillPromoteDialog")
        assertEquals(app.getString(R.string.dialog_autofill_title), dialog.requireView().findViewById<TextView>(R.id.title).text)
        tap(dialog, R.id.cta)

        waitUntil { shadowOf(web).peekNextStartedActivityForResult() != null }
        assertEquals(ActivityResultUseCase.AUTOFILL_REQUEST_CODE, shadowOf(web).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun autofillDeclinedForGoodIsNotPromotedAgain() {
        val web = autofillOnLoginPage()

        tap(web.shownDialog("AutoFillPromoteDialog"), R.id.dismiss_and_dont_ask_again)
        waitUntil { web.supportFragmentManager.findFragmentByTag("AutoFillPromoteDialog") == null }

        app.bus.post(com.cylanix.sportsbook.autofill.AutoFillPromote)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(web.supportFragmentManager.findFragmentByTag("AutoFillPromoteDialog"))
    }

    class Page {
        val scripts = CopyOnWriteArrayList<String>()
        @Subscribe fun on(e: ExecuteJavascript) { scripts += e.script }
    }

    @Test
    fun biometricPromotionAcceptedKeepsTheLoginBehindTheFingerprintForThePage() {
        TestAndroidKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // the web shell hands the graph's biometric presenter its screen; the page's bridge posts on the app's bus
        val web = start.openTheWebShell()
        val bus = app.bus
        WrapperWebAuthBridgeUseCase(bus)
        val page = Page().also { bus.register(it) }
        val bridge = WebWrapperAuthBridgeInterface(bus)

        bridge.promoteAndWriteData("login-token", "sb", """{"title":"Faster login","message":"Use your fingerprint","okButtonText":"Yes","cancelButtonText":"No"}""")
        val dialog = web.shownDialog("BiometricPromoteDialog")
        assertEquals("Faster login", dialog.requireView().findViewById<TextView>(R.id.title).text)
        tap(dialog, R.id.cta)
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { page.scripts.count { "Response(" in it } >= 2 }
        assertEquals(listOf("FD_AW_Biometrics.promoteAndWriteDataResponse('SUCCESS');", "FD_AW_Biometrics.writeDataResponse('SUCCESS');"),
            page.scripts.filter { "Response(" in it })

        val writePrompt = ShadowBiometricPrompt.getCurrentPrompt()
        bridge.readData("sb")
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt().let { it != null && it !== writePrompt } }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { page.scripts.any { "readDataResponse" in it } }
        assertEquals("FD_AW_Biometrics.readDataResponse(\"login-token\");", page.scripts.first { "readDataResponse" in it })
    }
}
