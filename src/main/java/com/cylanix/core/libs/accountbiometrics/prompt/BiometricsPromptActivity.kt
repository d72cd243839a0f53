/*
 * Runs one biometric step for the account: it reads a BiometricsPromptMode from its launch intent
 * and either shows a dialog or a BiometricPrompt bound to an encrypt or decrypt cipher. Keys,
 * ciphers and the result listener come lazily from DependencyProvider. The listener receives every
 * authentication callback and failure, and any emission on its result flow finishes the activity.
 * Dialog button clicks come back through OnButtonClickedListener.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.accountbiometrics.R
import com.cylanix.core.libs.accountbiometrics.di.DependencyProvider
import com.cylanix.core.libs.accountbiometrics.keychain.CipherProvider
import com.cylanix.core.libs.accountbiometrics.keychain.IKeyProvider
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BiometricsPromptActivity : FragmentActivity(), BiometricsDialogFragment.OnButtonClickedListener {

    /**
     * The dependencies are looked up on first use, so DependencyProvider must be populated before
     * any prompt is shown.
     */
    private val cipherProvider: CipherProvider by lazy {
        DependencyProvider.cipherProvider
    }

    private val keyProvider: IKeyProvider by lazy {
        DependencyProvider.keyProvider
    }

    private val resultListener: BiometricPromptResultListener by lazy {
        DependencyProvider.biometricPromptResultListener
    }

    /**
     * Encrypt mode needs no IV. Decrypt mode needs the IV saved by an earlier encryption, and
     * without it nothing is shown and onFailure is reported.
     */
    private fun presentBiometricsPrompt(encryptMode: Boolean, iv: String? = null) {
        val secretKey = keyProvider.get(KEY_ALIAS)
        val cipher: Cipher? = if (encryptMode) {
            cipherProvider.getCipherInEncryptMode(secretKey)
        } else {
            // For decryption, use the IV from GetCredentials mode
            if (iv.isNullOrBlank()) {
                resultListener.onFailure()
                return
            }
            cipherProvider.getCipherInDecryptMode(secretKey, iv)
        }
        cipher?.let {
            val handler = Handler(Looper.getMainLooper())
            // Posts every prompt callback onto the main thread, so the listener always runs on the
            // UI thread.
            val executor = Executor { command -> handler.post(command) }
            val promptInfo = PromptInfo.Builder()
                .setTitle(getString(R.string.account_biometric_prompt_title))
                .setNegativeButtonText(getString(R.string.account_biometric_prompt_cancel))
                .build()

            // resultListener acts as the AuthenticationCallback, so success, error and cancel all
            // go to it.
            val biometricPrompt = BiometricPrompt(this, executor, resultListener)
            // Wrapping the cipher in a CryptoObject means it can only be used after the user
            // authenticates.
            biometricPrompt.authenticate(promptInfo, CryptoObject(it))
            return
        }
        // Reached only when the cipher provider returned null.
        resultListener.onFailure()
    }

    private fun presentFailurePrompt() {
        val alertData = BiometricAlertData(
            title = getString(R.string.account_biometrics_dialog_failure_clear_title),
            description = getString(R.string.account_biometrics_dialog_failure_clear_message),
            positiveButton = null,
            negativeButton = getString(R.string.account_biometrics_dialog_failure_clear_dismiss),
            isPositiveButtonVisible = false,
        )

        val fragment: BiometricsDialogFragment = BiometricsDialogFragment.create(alertData)

        fragment.show(supportFragmentManager, "PromoteBiometricsDialogFragment")
    }

    private fun presentPromotePrompt(mode: BiometricsPromptMode.PromoteAndSetCredentials) {
        val fragment: BiometricsDialogFragment = BiometricsDialogFragment.create(mode.alertData)
        fragment.show(supportFragmentManager, "PromoteBiometricsDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        resultListener.result.onEach {
            finish()
        }.launchIn(lifecycleScope)

        // API 33 and above use the type-checked overload. Older versions cast and get null on a
        // mismatch, and a missing or wrong extra throws.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(INPUT_KEY, BiometricsPromptMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(INPUT_KEY) as? BiometricsPromptMode
        } ?: throw IllegalArgumentException("BiometricsPromptMode not pass to the activity")

        // Runs only on first creation, so recreating the activity after a configuration change
        // does not show a second dialog or prompt.
        if (savedInstanceState == null) {
            when (mode) {
                is BiometricsPromptMode.GetCredentials -> presentBiometricsPrompt(encryptMode = false, iv = mode.iv)
                is BiometricsPromptMode.PromoteAndSetCredentials -> presentPromotePrompt(mode)
                is BiometricsPromptMode.SetCredentials -> presentBiometricsPrompt(encryptMode = true)
                is BiometricsPromptMode.Failure -> presentFailurePrompt()
            }
        }
    }

    override fun onNegativeButtonClicked() {
        resultListener.onFailure()
    }

    /**
     * Accepting the promote dialog moves on to storing credentials, which needs an encrypting
     * cipher.
     */
    override fun onPositiveButtonClicked() {
        presentBiometricsPrompt(encryptMode = true)
    }

    companion object {
        private const val INPUT_KEY = "INPUT_KEY"
        /**
         * Every mode uses this one alias, so decryption reads the same key that encryption used.
         */
        private const val KEY_ALIAS = "Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H"

        fun startActivity(context: Context, mode: BiometricsPromptMode) {
            val intent = Intent(context, BiometricsPromptActivity::class.java)

            intent.putExtra(INPUT_KEY, mode)
            // Needed because the caller's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
