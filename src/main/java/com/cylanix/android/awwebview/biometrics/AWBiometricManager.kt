/*
 * Guards reads and writes of secure-storage data behind a biometric prompt. Each request pairs a
 * Cipher from the encryption manager with ReadDataCallback or WriteDataCallback, and that callback
 * does the storage work once authentication succeeds. Showing the prompt and dialogs is delegated
 * to the web view's navigationCallback, so if the web view is gone or has none, nothing appears
 * and the callback never fires. Errors while building the cipher or prompt go to
 * useCase.onEncryptionException rather than propagating.
 */
package com.cylanix.android.awwebview.biometrics

import android.content.Context
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.R
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import com.cylanix.android.awwebview.types.AWAppDomain
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.inject.Named

class AWBiometricManager(private val executor: Executor,
                                         private val biometricManager: BiometricManager,
                                         private val configProvider: IConfigProvider,
                                         private val context: Context,
                                         @param:Named("bio-key-generator") private val encryptionManager: IEncryptionManager,
                                         private val secureStorage: IAWSecureStorage,
                                         private val webView: WeakReference<IAWWebView>
) : IAWBiometricManager {

    /**
     * BiometricPrompt requires a negative button text unless device-credential fallback is
     * allowed, and build() throws without it; that exception reaches the catch in the callers.
     */
    private fun authenticate(callback: BiometricPrompt.AuthenticationCallback, cipher: Cipher) {
        val titleText = context.getString(R.string.aw_webview_biometric_prompt_title, appDomainName)
        val subtitleText = context.getString(R.string.aw_webview_biometric_prompt_subtitle)
        val cancelText = context.getString(R.string.aw_webview_biometric_prompt_cancel)

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(titleText)
                .setSubtitle(subtitleText)
                .setNegativeButtonText(cancelText)
                .build()

        webView.get()?.navigationCallback?.presentBiometricPrompt(executor,
            promptInfo,
            cipher,
            callback)
    }

    /**
     * Recomputed from the current config on each access, and a null config or any other domain
     * takes the else branch.
     */
    private val appDomainName: String
        get() = when (configProvider.config?.domain) {
            AWAppDomain.Sportsbook -> context.getString(R.string.aw_webview_sportsbook_name)
            AWAppDomain.Casino -> context.getString(R.string.aw_webview_casino_name)
            AWAppDomain.StardustCasino -> context.getString(R.string.aw_webview_stardustcasino_name)
            else -> ""
        }

    override fun authenticateToRead(namespace: String, useCase: IBiometricUseCase) {
        val callback = ReadDataCallback(namespace, secureStorage, encryptionManager, useCase)

        // The try wraps both cipher creation and authenticate, so a failure building the prompt is
        // also reported as an encryption exception for this namespace.
        try {
            val cipher = encryptionManager.decryptionCipher("Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H")
            authenticate(callback, cipher)
        } catch (e: Exception) {
            useCase.onEncryptionException(namespace)
        }
    }

    override fun authenticateToWrite(namespace: String, credentials: String, useCase: IBiometricUseCase) {
        val callback = WriteDataCallback(credentials,
            namespace,
            encryptionManager,
            secureStorage,
            useCase)

        try {
            // Passes the same string as authenticateToRead, with an encryption cipher instead of a
            // decryption cipher.
            val cipher = encryptionManager.encryptionCipher("Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H")
            authenticate(callback, cipher)
        } catch (e: Exception) {
            useCase.onEncryptionException(namespace)
        }
    }

    override fun getBiometricAvailable(): Int {
        // Returns the BiometricManager status code as is. BIOMETRIC_WEAK accepts Class 2 sensors
        // as well as stronger ones.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    }

    override fun presentBiometricsFailedDialog() {
        val dialog = BiometricsFailedDialog()
        if(!dialog.isAdded) {
            webView.get()?.navigationCallback?.presentDialogFragment(dialog, "BiometricsFailedDialog")

        }
    }

    override fun presentPromotionDialog(namespace: String, credentials: String, alertData: BiometricAlertDialogData?, useCase: IBiometricUseCase) {
        val dialog = BiometricPromoteDialog()
        val bundle = Bundle()

        // With null alertData the four text keys are left out of the bundle, while credentials and
        // namespace are always put.
        if (alertData != null) {
            bundle.putString("titleDialog", alertData.title)
            bundle.putString("messageDialog", alertData.message)
            bundle.putString("okButtonDialog", alertData.okButtonText)
            bundle.putString("cancelButtonDialog", alertData.cancelButtonText)
        }

        bundle.putString("credentials", credentials)
        bundle.putString("namespace", namespace)
        dialog.arguments = bundle
        // The use case is set on this dialog instance, not stored in its arguments bundle.
        dialog.setUseCase(useCase)

        webView.get()?.navigationCallback?.presentDialogFragment(dialog, "BiometricPromoteDialog")
    }
}
