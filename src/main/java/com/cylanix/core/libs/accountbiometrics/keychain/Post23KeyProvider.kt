/*
 * Fetches or creates a named AES key in the Android keystore. get returns null without biometric
 * support, otherwise it calls generateKey, which creates the key only when the alias is absent and
 * then loads it. Keys require strong biometric authentication per use; if the platform rejects
 * those parameters, get retries without authentication.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.annotation.RequiresApi
import com.cylanix.core.libs.accountbiometrics.utils.Device
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

/**
 * The key safe provider that is unique to the current OS version, android 23+
 *
 */

public class Post23KeyProvider(
    private val algorithmParameters: IAlgorithmParameters,
    private val device: Device
) : IKeyProvider {

    /**
     * Loaded with null on first access, because the Android keystore needs no stream or password;
     * later calls reuse this instance.
     */
    private val keyStore: KeyStore by lazy {
        val keyStore = KeyStore.getInstance(algorithmParameters.keyStoreProvider)
        keyStore.load(null)
        keyStore
    }

    @RequiresApi(23)
    private fun generateKey(alias: String, userAuthRequired: Boolean = true): Key? {
        // An existing alias is reused as it is, so a key first made without authentication keeps
        // that setting on later calls.
        if (!keyStore.containsAlias(alias)) {
            val keyGenerator =
                KeyGenerator.getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreProvider)
            val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT

            val keyBuilder = KeyGenParameterSpec.Builder(alias, purpose)
                .setBlockModes(*algorithmParameters.blockModes)
                .setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
                .setRandomizedEncryptionRequired(true)

            if (userAuthRequired) {
                keyBuilder.setUserAuthenticationRequired(true)
                // From API 30, a timeout of 0 with strong biometrics demands authentication for
                // each cryptographic operation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    keyBuilder.setUserAuthenticationParameters(
                        0,
                        KeyProperties.AUTH_BIOMETRIC_STRONG
                    )
                } else {
                    // On older versions, -1 likewise requires authentication for every use.
                    keyBuilder.setUserAuthenticationValidityDurationSeconds(-1)
                }
            }

            val keyGeneratorParameters = keyBuilder.build()
            keyGenerator.init(keyGeneratorParameters)
            keyGenerator.generateKey()
        }

        return keyStore.getKey(alias, null)
    }

    override fun get(alias: String): Key? {
        if (!device.hasBiometricSupport) return null

        return try {
            generateKey(alias)
        } catch (e: InvalidAlgorithmParameterException) {
            // Retry without requiring user authentication
            runCatching {
                // The fallback creates the key without user authentication; if this also fails, it
                // logs the first exception and yields null.
                generateKey(alias, false)
            }.onFailure {
                Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption fallback", e)
            }.getOrNull()
        } catch (e: GeneralSecurityException) {
            // Any other keystore or generator failure is logged and returned as null, never thrown
            // to the caller.
            Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption", e)
            null
        }
    }

    public companion object
}
