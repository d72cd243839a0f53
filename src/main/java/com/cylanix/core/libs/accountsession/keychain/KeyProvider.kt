package com.cylanix.core.libs.accountsession.keychain

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

/**
 * A class that implements [IKeyProvider]. It is tasked with creating or retrieving a cryptographic key
 * for use with encrypting or decrypting. Note that the key provider must operate on Android
 * API 23+, and it has to use the Android Key Store.
 */
class KeyProvider(
    private val algorithmParameters: IAlgorithmParameters,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) : IKeyProvider {
    /**
     * The store is loaded on first use; load(null) opens it with no stream or password.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply {
            load(null)
        }
    }

    /**
     * See [IKeyProvider] for documentation.
     */
    override fun get(encrypt: Boolean, alias: String): Key? {
        return try {
            // A key is generated only when the alias is absent, so one key per alias serves both
            // encryption and decryption.
            if (!keyStore.containsAlias(alias)) {
                val keyGenerator: KeyGenerator = KeyGenerator.getInstance(
                    algorithmParameters.algorithm,
                    algorithmParameters.keyStoreProvider,
                )
                keyGenerator.init(
                    KeyGenParameterSpec
                        .Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(*algorithmParameters.blockModes)
                        .setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
                        .build(),
                )
                keyGenerator.generateKey()
            }
            // Keys in this store have no password, hence null; a newly generated key is read back
            // by alias.
            keyStore.getKey(alias, null)
        } catch (e: Throwable) {
            val errorMessage = "Cannot fetch or create key for encryption and decryption"
            Log.e(TAG, errorMessage, e)
            logSessionEventUseCase.logEvent("error", "Error: ".plus(errorMessage))
            null
        }
    }

    companion object {
        private const val TAG = "KeyProvider"
    }
}
