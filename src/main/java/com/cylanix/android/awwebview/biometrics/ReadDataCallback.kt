package com.cylanix.android.awwebview.biometrics

import androidx.biometric.BiometricPrompt
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import java.nio.charset.Charset

/**
 * A [BiometricPrompt.AuthenticationCallback] implementation, which is passed into `BiometricPrompt` as
 * a callback for successful/failed authentication. If the authentication succeeds, the `Cipher`
 * instance is used to decrypt the stored data.
 *
 * @param [namespace] The namespace the credentials are stored under.
 * @param [secureStorage] The storage holding the encrypted data.
 * @param [encryptionManager] The wrapper around cryptography `Cipher` objects.
 * @param [useCase] The business logic that notifies clients of the result of read operations.
 */
@Suppress("DEPRECATION")
internal class ReadDataCallback(
    private val namespace: String,
    private val secureStorage: IAWSecureStorage,
    private val encryptionManager: IEncryptionManager,
    private val useCase: IBiometricUseCase,
): BiometricPrompt.AuthenticationCallback() {
    /**
     * Both error paths only notify the use case and leave the stored data in place.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        useCase.authenticationError()
    }

    override fun onAuthenticationFailed() {
        useCase.authenticationFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Any failure while decrypting is reported as an encryption error
        try {
            val cipher = result.cryptoObject?.cipher
            // If the cipher, the stored data or the decrypted bytes are null, no result is
            // reported at all.
            if (cipher != null) {
                val encryptedUserData = secureStorage.getCredentials(namespace)
                if (encryptedUserData != null) {
                    val userData = encryptionManager.decrypt(cipher, encryptedUserData)
                    if (userData != null) {
                        // Decoded as UTF-8, the same charset WriteDataCallback uses to encode.
                        useCase.readCompleted(String(userData, Charset.forName("UTF-8")))
                    }
                }
            }
        } catch (e: Exception) {
            // This clears the namespace's stored data and shows the failure dialog, so any
            // exception here removes the stored credentials.
            useCase.onEncryptionException(namespace)
        }
    }
}
