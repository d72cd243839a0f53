package com.cylanix.android.awwebview.biometrics

import androidx.biometric.BiometricPrompt
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import java.nio.charset.Charset

/**
 * A [BiometricPrompt.AuthenticationCallback] implementation, which is passed into `BiometricPrompt` as
 * a callback for successful/failed authentication. If the authentication succeeds, the `Cipher` is
 * stored and used to encrypt the passed `credentials` data.
 *
 * @param [credentials] The value to be encrypted.
 * @param [namespace] The namespace the credentials are stored under.
 * @param [encryptionManager] The wrapper around cryptography `Cipher` objects.
 * @param [secureStorage] The storage receiving the encrypted data.
 * @param [useCase] The business logic that notifies clients of the result of write operations.
 */
@Suppress("DEPRECATION")
class WriteDataCallback(
    private val credentials: String,
    private val namespace: String,
    private val encryptionManager: IEncryptionManager,
    private val secureStorage: IAWSecureStorage,
    private val useCase: IBiometricUseCase,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        useCase.authenticationError()
    }

    override fun onAuthenticationFailed() {
        useCase.authenticationFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Any failure while encrypting is reported as an encryption error
        try {
            val cipher = result.cryptoObject?.cipher
            // A missing cipher or blank credentials are skipped without reporting anything,
            // neither writeCompleted nor an error.
            if (cipher != null && credentials.isNotBlank()) {
                // The cipher is stored before encrypting, so it stays stored even if encryption or
                // the storage write then fails.
                encryptionManager.storeCipher("Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H", cipher)
                // Encoded as UTF-8 to match the decoding in ReadDataCallback.
                val encryptedUserData = encryptionManager.encrypt(cipher, credentials.toByteArray(Charset.forName("UTF-8")))
                val wasCiphertextStored = secureStorage.storeCredentials(encryptedUserData, namespace)
                if (wasCiphertextStored) {
                    useCase.writeCompleted("SUCCESS")
                } else if(!wasCiphertextStored) {
                    useCase.writeCompleted("FAILURE")
                }
            }
        } catch (e: Exception) {
            // Clears data already stored for the namespace and shows the failure dialog, so a
            // failed write also removes earlier credentials.
            useCase.onEncryptionException(namespace)
        }
    }
}
