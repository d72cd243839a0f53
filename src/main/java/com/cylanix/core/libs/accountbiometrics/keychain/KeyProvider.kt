/*
 * Finds or creates an AES key under an alias in the keystore named by the parameters, using the
 * same block modes and paddings that the cipher transformation uses. get first asks for a key that
 * needs strong biometric authentication on every use, and retries without authentication if those
 * key parameters are rejected. The keystore is loaded lazily on first access and shared by later
 * calls. An alias that already exists is returned as is, whatever settings it was made with.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log

import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException

import javax.crypto.KeyGenerator

class KeyProvider(
    private val algorithmParameters: IAlgorithmParameters,
) : IKeyProvider {

    private val keyStore by lazy {
        KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply {
            // The keystore must be loaded before it can be queried; null means no input stream or
            // password.
            load(null)
        }
    }

    override fun get(alias: String): Key? {
        return try {
            generateKey(alias)
        } catch (e: InvalidAlgorithmParameterException) {
            // Retry without user authentication
            val fallbackKeyStored = runCatching { generateKey(alias, userAuthentication = false) }
            // When the fallback also fails, the first exception is the one that is logged.
            return if (fallbackKeyStored.isSuccess) {
                fallbackKeyStored.getOrNull()
            } else {
                Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption fallback", e)
                null
            }
        } catch (t: Throwable) {
            // Any other failure, including keystore errors, gives null instead of propagating.
            Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption", t)
            null
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
    )
    private fun generateKey(alias: String, userAuthentication: Boolean = true): Key? {
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator.getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreProvider).run {
                val spec = KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).apply {
                    setBlockModes(*algorithmParameters.blockModes)
                    setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
                    // The keystore then creates the IV during encryption, so callers must keep
                    // cipher.iv to decrypt later.
                    setRandomizedEncryptionRequired(true)

                    if (userAuthentication) {
                        setUserAuthenticationRequired(true)
                        // A timeout of 0 requires authentication for every use; older APIs express
                        // the same with a validity of -1.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            setUserAuthenticationParameters(
                                /* timeout = */ 0,
                                /* type = */ KeyProperties.AUTH_BIOMETRIC_STRONG,
                            )
                        } else {
                            setUserAuthenticationValidityDurationSeconds(-1)
                        }
                    }
                }.build()

                init(spec)
                generateKey()
            }
        }

        // Reads back either the key just generated or the one already stored.
        return keyStore.getKey(alias, null)
    }

    companion object
}
