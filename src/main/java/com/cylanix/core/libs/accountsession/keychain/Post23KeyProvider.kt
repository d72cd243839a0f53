/*
 * Returns a keystore key for an alias and generates one on first use. The keystore is loaded
 * lazily, once per instance, using the provider named in the algorithm parameters. get checks
 * whether the alias exists. If it does not, get creates an encrypt-and-decrypt key from the
 * parameters' algorithm, block modes and paddings, then reads the key back from the keystore. Any
 * GeneralSecurityException is logged and turned into a null result.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log

import androidx.annotation.RequiresApi

import java.security.GeneralSecurityException
import java.security.Key
import java.security.KeyStore

import javax.crypto.KeyGenerator

@RequiresApi(Build.VERSION_CODES.M)
class Post23KeyProvider(private val algorithmParameters: IAlgorithmParameters) : IKeyProvider {

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply {
            // load(null) initialises the keystore without an input stream or password, which the
            // Android keystore accepts.
            load(null)
        }
    }

    override fun get(force: Boolean, alias: String): Key? {
        return try {
            if (!keyStore.containsAlias(alias)) {
                KeyGenerator
                    .getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreProvider)
                    .apply {
                        init(
                            KeyGenParameterSpec.Builder(
                                alias,
                                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                            )
                                .setBlockModes(*algorithmParameters.blockModes)
                                .setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
                                .build()
                        )
                        // generateKey stores the new key in the keystore under the alias, so its
                        // return value is ignored and getKey below reads the key back.
                        generateKey()
                    }
            }

            keyStore.getKey(alias, null)
        } catch (exception: GeneralSecurityException) {
            Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption", exception)
            null
        }
    }

    companion object
}
