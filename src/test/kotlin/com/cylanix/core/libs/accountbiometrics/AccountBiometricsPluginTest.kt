package com.cylanix.core.libs.accountbiometrics

import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import com.cylanix.core.libs.accountbiometrics.keychain.Cryptographer
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.PromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.SetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.utils.Device
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebViewFragment
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

@RunWith(RobolectricTestRunner::class)
class AccountBiometricsPluginTest {

    private val context = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC().also { CoreConfig(it, CoroutineScope(Dispatchers.Unconfined)).setContext(context) }
    private val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
    private val listener = BiometricPromptResultListener(CoroutineScope(Dispatchers.IO))
    private var userCancels = false

    /** The user's side of the biometric prompt: answers with a cipher for the key, or cancels. */
    private fun prompt(mode: BiometricsPromptMode) = Thread {
        Thread.sleep(100)
        if (userCancels) return@Thread listener.onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        when (mode) {
            is BiometricsPromptMode.GetCredentials ->
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(android.util.Base64.decode(mode.iv, 0)))
            else -> cipher.init(Cipher.ENCRYPT_MODE, key)
        }
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(cipher), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        listener.onAuthenticationSucceeded(result)
    }.start()

    private val storage = SecureStorage(ioc, Cryptographer(), listener) { _, mode -> prompt(mode) }
    private val plugin = AccountBiometricsCoreWebViewPlugin(
        GetBiometricsAvailabilityUseCase(ioc, storage),
        SetCredentialsUseCase(storage),
        PromoteAndSetCredentialsUseCase(storage),
        GetCredentialsUseCase(storage),
        DeleteCredentialsUseCase(storage),
        Device(),
        CoroutineScope(Dispatchers.IO),
    )
    private val webView = object : ICoreWebView {
        override fun executeJavascript(script: String) {}
        override var config: CoreWebViewConfig? = null
        override val cookies: Map<String, String> = emptyMap()
        override val fragment: CoreWebViewFragment? = null
        override var source: String? = null
    }

    private fun call(method: String, payload: String): String = runBlocking {
        val promise = CompletableDeferred<String>()
        plugin.onMessage(webView, "account-biometrics", method, payload, promise)
        withTimeout(5_000) { promise.await() }
    }

    private fun availability() = JSONObject(call("getAvailability", """{"namespace":"FD.dev"}""")).getString("biometrics")

    @Test
    fun credentialsAreStoredReadAndDeletedBehindThePrompt() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertEquals("NO_DATA", availability())

        assertEquals("SUCCESS", call("setCredentials", """{"namespace":"FD.dev","data":"user:secret"}"""))
        assertEquals("DATA", availability())
        assertEquals("user:secret", call("getCredentials", """{"namespace":"FD.dev"}"""))

        userCancels = true
        assertEquals("", call("getCredentials", """{"namespace":"FD.dev"}"""))
        assertEquals("FAILURE", call("setCredentials", """{"namespace":"FD.dev","data":"other"}"""))

        call("deleteCredentials", """{"namespace":"FD.dev"}""")
        assertEquals("NO_DATA", availability())
    }

    @Test
    fun eachNamespaceKeepsItsOwnCredentials() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertEquals("SUCCESS", call("setCredentials", """{"namespace":"FD.dev","data":"user:secret"}"""))
        assertEquals("SUCCESS", call("setCredentials", """{"namespace":"FD.casino","data":"player:pin"}"""))

        assertEquals("user:secret", call("getCredentials", """{"namespace":"FD.dev"}"""))
        assertEquals("player:pin", call("getCredentials", """{"namespace":"FD.casino"}"""))
    }

    @Test
    fun withoutBiometricHardwareTheAvailabilityIsNotSupported() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        assertEquals("NOT_SUPPORTED", availability())
    }
}
