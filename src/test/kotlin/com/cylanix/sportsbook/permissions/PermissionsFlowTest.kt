package com.cylanix.sportsbook.permissions

import android.Manifest
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.os.Looper
import android.view.autofill.AutofillManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.security.TestAndroidKeyStore
import com.cylanix.security.di.EncryptionLibraryModule
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.TestHostApp
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.autofill.AutoFillPresenterImp
import com.cylanix.sportsbook.autofill.AutoFillPromote
import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog
import com.cylanix.sportsbook.autofill.AutoFillUseCase
import com.cylanix.sportsbook.awaitMain
import com.cylanix.sportsbook.biometric.BiometricPresenterImp
import com.cylanix.sportsbook.biometric.SportsbookBiometricCallBacks
import com.cylanix.sportsbook.biometric.SportsbookBiometricManager
import com.cylanix.sportsbook.biometric.SportsbookSecureStorageImp
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.core.AutoFillPresenterView
import com.cylanix.sportsbook.core.PermissionsPresenterView
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.webview.bridge.ExecuteJavascript
import com.cylanix.sportsbook.webview.bridge.WebWrapperAuthBridgeInterface
import com.cylanix.sportsbook.webview.bridge.WrapperWebAuthBridgeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** Job 4: the location permissions flow between its use case, presenter and dialog modes; the autofill and biometric promotions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHostApp::class)
class PermissionsFlowTest {
    private val app = RuntimeEnvironment.getApplication() as TestHostApp
    private val bus = app.bus
    private val appState = AppStateProviderImpl(app, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)))
    private val dialogs = CopyOnWriteArrayList<Int>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionsPresenterView::class.java)) { _, method, args ->
        if (method.name == "showPermissionsDialog") dialogs += args[0] as Int
        null
    } as PermissionsPresenterView

    private fun awaitDialogs(count: Int): List<Int> {
        val end = System.currentTimeMillis() + 5_000
        while (dialogs.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return dialogs.toList()
    }

    @Test
    fun missingPermissionAsksFirstAndAPermanentRefusalLeadsToTheSettingsDialog() {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        PermissionsUseCase(bus, appState)
        val presenter = PermissionsPresenterImpl(bus, appState)

        presenter.onCreate(view, null)
        assertEquals(listOf(0), awaitDialogs(1))

        presenter.onRequestPermissionsResult(ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), arrayOf(false), arrayOf(false))

        assertEquals(listOf(0, 2), awaitDialogs(2))
        assertTrue(appState.areLocationPermissionsDeniedPermanently())
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun shownDialog(tag: String): DialogFragment? {
        awaitMain { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    private fun tap(dialog: DialogFragment, id: Int) {
        dialog.requireView().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The web shell as the autofill presenter sees it: it shows the promotion dialog and records the settings launches. */
    private fun autofillOnLoginPage(launches: MutableList<Int>) {
        shadowOf(app.getSystemService(AutofillManager::class.java)).apply { setAutofillSupported(true); setEnabled(false) }
        val presenter = AutoFillPresenterImp(bus)
        AutoFillUseCase(bus, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)), presenter, StateStore().apply { setState("NJ") }, appState)
        presenter.setView(object : AutoFillPresenterView {
            override fun launchAutoFill(requestCode: Int) { launches += requestCode }
            override fun presentAutoFillPromoteDialog() = AutoFillPromoteDialog().show(activity.supportFragmentManager, "AutoFillPromoteDialog")
        })
    }

    @Test
    fun autofillPromotionOnTheLoginPageOpensTheAutofillSettings() {
        val launches = CopyOnWriteArrayList<Int>()
        autofillOnLoginPage(launches)

        bus.post(AutoFillPromote)
        val dialog = shownDialog("AutoFillPromoteDialog")!!
        assertEquals(app.getString(R.string.dialog_autofill_title), dialog.requireView().findViewById<TextView>(R.id.title).text)
        tap(dialog, R.id.cta)

        assertTrue(awaitMain { launches.isNotEmpty() })
        assertEquals(listOf(ActivityResultUseCase.AUTOFILL_REQUEST_CODE), launches)
    }

    @Test
    fun autofillDeclinedForGoodIsNotPromotedAgain() {
        autofillOnLoginPage(CopyOnWriteArrayList())

        bus.post(AutoFillPromote)
        tap(shownDialog("AutoFillPromoteDialog")!!, R.id.dismiss_and_dont_ask_again)
        awaitMain { activity.supportFragmentManager.findFragmentByTag("AutoFillPromoteDialog") == null }

        bus.post(AutoFillPromote)
        assertNull(shownDialog("AutoFillPromoteDialog"))
    }

    class Page {
        val scripts = CopyOnWriteArrayList<String>()
        @Subscribe fun on(e: ExecuteJavascript) { scripts += e.script }
    }

    @Test
    fun biometricPromotionAcceptedKeepsTheLoginBehindTheFingerprintForThePage() {
        TestAndroidKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // the presenter from the parts the app's graph hands it
        val encryption = EncryptionLibraryModule(app, app.getSharedPreferences("secure", Context.MODE_PRIVATE))
        val storage = encryption.provideSecureStorage()
        val keys = encryption.provideBioKeyGenerator(encryption.providerKeyGeneratorHelper(encryption.provideAlgorithmParameters()))
        BiometricPresenterImp(bus, SportsbookSecureStorageImp(storage), encryption.providerBioEncryptionManager(encryption.provideBioBoundCipher(keys), storage),
            SportsbookBiometricManager(ContextCompat.getMainExecutor(app), SportsbookBiometricCallBacks(bus)), appState).onCreate(activity)
        WrapperWebAuthBridgeUseCase(bus)
        val page = Page().also { bus.register(it) }
        val bridge = WebWrapperAuthBridgeInterface(bus)

        bridge.promoteAndWriteData("login-token", "sb", """{"title":"Faster login","message":"Use your fingerprint","okButtonText":"Yes","cancelButtonText":"No"}""")
        val dialog = shownDialog("BiometricPromoteDialog")!!
        assertEquals("Faster login", dialog.requireView().findViewById<TextView>(R.id.title).text)
        tap(dialog, R.id.cta)
        assertTrue(awaitMain { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(awaitMain { page.scripts.size >= 2 })
        assertEquals(listOf("FD_AW_Biometrics.promoteAndWriteDataResponse('SUCCESS');", "FD_AW_Biometrics.writeDataResponse('SUCCESS');"),
            page.scripts.filter { "Response(" in it })

        val writePrompt = ShadowBiometricPrompt.getCurrentPrompt()
        bridge.readData("sb")
        assertTrue(awaitMain { ShadowBiometricPrompt.getCurrentPrompt().let { it != null && it !== writePrompt } })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(awaitMain { page.scripts.any { "readDataResponse" in it } })
        assertEquals("FD_AW_Biometrics.readDataResponse(\"login-token\");", page.scripts.first { "readDataResponse" in it })
    }
}
