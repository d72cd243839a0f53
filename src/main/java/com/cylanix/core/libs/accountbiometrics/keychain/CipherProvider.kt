/*
 * Builds ciphers from the transformation string of the injected parameters: one set up for
 * encryption with a key, and one for decryption that can restore a Base64 initialisation vector.
 * Security failures are logged and turned into null, so callers check the result before use.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.util.Base64
import android.util.Log

import java.security.GeneralSecurityException
import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class CipherProvider(
    private val algorithmParameters: IAlgorithmParameters
) {
    fun getCipherInEncryptMode(
        key: Key?,
    ): Cipher? {
        return try {
            // Each call builds a fresh cipher, so every encryption gets a new IV from init.
            Cipher.getInstance(algorithmParameters.cipherTransformation())
                .apply { init(Cipher.ENCRYPT_MODE, key) }
        } catch (e: GeneralSecurityException) {
            Log.e("CipherProvider", "Cannot create cipher in encrypt mode", e)
            null
        }
    }

    fun getCipherInDecryptMode(key: Key?, encodedIv: String?): Cipher? {
        return try {
            Cipher.getInstance(algorithmParameters.cipherTransformation())
                .apply {
                    if (encodedIv == null) {
                        init(Cipher.DECRYPT_MODE, key)
                    } else {
                        // A malformed Base64 IV is logged and gives null.
                        val decodedIv = try {
                            Base64.decode(encodedIv, Base64.DEFAULT)
                        } catch (e: IllegalArgumentException) {
                            Log.e("CipherProvider", "Cannot decode Initialization Vector while creating cipher", e)
                            // This return leaves getCipherInDecryptMode itself, because apply is
                            // inline.
                            return null
                        }
                        init(Cipher.DECRYPT_MODE, key, IvParameterSpec(decodedIv))
                    }
                }
        } catch (e: GeneralSecurityException) {
            Log.e("CipherProvider", "Cannot create cipher in decrypt mode", e)
            null
        }
    }

    companion object
}
