/*
 * Keeps one string per namespace in a private SharedPreferences file, encrypted with a cipher that
 * a biometric prompt supplies. Each set or get call first launches the prompt activity in a
 * matching mode. It then suspends on the first value of the listener's result flow. On Success
 * that cipher encrypts or decrypts, and the ciphertext and the cipher's Base64 IV are kept under
 * keys derived from the namespace. If encrypting or decrypting throws, onError shows a failure
 * prompt, waits for its result and deletes the credential entry.
 */
package com.cylanix.core.libs.accountbiometrics.store

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.keychain.ICryptographer
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResult
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.flow.first

/**
 * The activity launcher defaults to BiometricsPromptActivity.startActivity and can be replaced
 * through the constructor; every prompt this class shows goes through it.
 */
class SecureStorage internal constructor(
    private val coreIoC: ICoreIoC,
    private val cryptographer: ICryptographer,
    private val biometricPromptResultListener: BiometricPromptResultListener,
    private val startBiometricsActivity: (context: Context, mode: BiometricsPromptMode) -> Unit = { context, mode ->
        BiometricsPromptActivity.startActivity(context, mode)
    }
) : ISecureStorage {
    // Resolved on first use and throws IllegalArgumentException if ICoreConfig is not registered
    // or its context is null.
    private val context: Context by lazy {
        coreIoC.resolve(ICoreConfig::class.java)?.context ?: throw IllegalArgumentException(
            "Please make sure to setContext on ICoreConfig"
        )
    }

    // A single private preferences file holds every namespace, so keys must stay distinct per
    // namespace.
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "AccountBiometricsStorage",
            Context.MODE_PRIVATE
        )
    }

    private fun getCredentialsKey(namespace: String): String {
        // Appending the fixed suffix makes the key deterministic for a namespace; the IV entry
        // adds "_iv" to this same key.
        return namespace + "MYg7U4mXjE8RvYyzjGktUZ6Mws8eNcuV"
    }

    // Shows the failure prompt, waits for it to be dismissed, then drops the stored credentials.
    private suspend fun onError(namespace: String) {
        startBiometricsActivity(context, BiometricsPromptMode.Failure)
        biometricPromptResultListener.result.first()
        deleteCredentials(namespace)
    }

    private suspend fun storeCredentials(
        data: String,
        namespace: String
    ): BiometricsActionResult {
        // Callers launch the prompt before calling this; it suspends until the listener's flow
        // yields a value and takes only that one.
        val result = biometricPromptResultListener.result.first()

        return when (result) {
            is BiometricPromptResult.Success -> {
                val actionResult = runCatching {
                    val cipher = result.cipher
                    val encrypted = cryptographer.encrypt(cipher, data)
                    // With commit = true the write is synchronous, so the entries are written
                    // before SUCCESS is returned.
                    sharedPreferences.edit(commit = true) {
                        putString(getCredentialsKey(namespace), encrypted)
                        // The IV goes under a key derived from the namespace, and
                        // getCredentials hands it to the prompt.
                        putString(
                            getCredentialsKey(namespace) + "_iv",
                            Base64.encodeToString(cipher.iv, Base64.DEFAULT)
                        )
                    }

                    BiometricsActionResult.SUCCESS
                }

                // An exception from encrypting or writing shows the failure prompt and removes the
                // namespace's credential entry before returning.
                if (actionResult.isFailure) onError(namespace)

                actionResult.getOrNull() ?: BiometricsActionResult.FAILURE
            }

            // Failed and Cancelled both end as FAILURE here, whereas getCredentials reports
            // Cancelled separately.
            BiometricPromptResult.Failed,
            BiometricPromptResult.Cancelled -> {
                BiometricsActionResult.FAILURE
            }
        }
    }

    override suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult {
        startBiometricsActivity(
            context,
            BiometricsPromptMode.SetCredentials
        )

        return storeCredentials(data, namespace)
    }

    // Follows the same path as setCredentials; only the prompt mode differs, carrying alertData.
    override suspend fun promoteAndSetCredentials(
        namespace: String,
        data: String,
        alertData: BiometricAlertData
    ): BiometricsActionResult {
        startBiometricsActivity(
            context,
            BiometricsPromptMode.PromoteAndSetCredentials(
                alertData = alertData
            )
        )

        return storeCredentials(data, namespace)
    }

    override suspend fun getCredentials(namespace: String): GetCredentialsResult {
        startBiometricsActivity(
            context,
            BiometricsPromptMode.GetCredentials(
                sharedPreferences.getString(getCredentialsKey(namespace) + "_iv", null)
                    ?: sharedPreferences.getString("Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H_iv", "")
            )
        )
        val result = biometricPromptResultListener.result.first()

        return when (result) {
            is BiometricPromptResult.Success -> {
                val decryptResult = runCatching {
                    val cipher = result.cipher
                    // A missing ciphertext entry is read as empty; if decrypt throws, the failure
                    // path below runs.
                    val encrypted = sharedPreferences.getString(getCredentialsKey(namespace), "") ?: ""
                    cryptographer.decrypt(cipher, encrypted)
                }

                // A decryption error triggers the failure prompt and deletes the stored
                // credential, so hasCredentials returns false afterwards if that delete commits.
                if (decryptResult.isFailure) onError(namespace)

                // A thrown exception becomes null here and maps to Failed.
                val credentialsResult = decryptResult.getOrNull()?.let { decrypted ->
                    GetCredentialsResult.Success(decrypted)
                } ?: GetCredentialsResult.Failed

                credentialsResult
            }

            // A failed or cancelled prompt leaves stored data untouched, and each is reported with
            // its own result.
            BiometricPromptResult.Failed -> GetCredentialsResult.Failed
            BiometricPromptResult.Cancelled -> GetCredentialsResult.Cancelled
        }
    }

    override suspend fun deleteCredentials(namespace: String): Boolean {
        // Returns commit()'s result, false if the write failed. Only the credential entry is
        // removed; its IV entry stays.
        return sharedPreferences.edit().remove(getCredentialsKey(namespace)).commit()
    }

    override fun hasCredentials(namespace: String): Boolean {
        // Checks only the ciphertext entry, so an IV left behind by deleteCredentials does not
        // count.
        return sharedPreferences.getString(getCredentialsKey(namespace), null) != null
    }
}
