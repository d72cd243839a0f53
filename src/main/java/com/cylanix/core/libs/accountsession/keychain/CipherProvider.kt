package com.cylanix.core.libs.accountsession.keychain

import android.util.Base64
import android.util.Log
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import java.security.GeneralSecurityException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * A class tasked with creating [Cipher] objects in encryption and/or decryption mode.
 * A [Key] object must be provided by the [KeyProvider] instance.
 */
class CipherProvider(
    private val algorithmParameters: IAlgorithmParameters,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) {
    /**
     * Creates a [Cipher] in decrypt mode, using the Base64-encoded initialization vector when given.
     * Returns null on failure.
     */
    fun getCipherInDecryptMode(key: Key?, encodedIv: String?): Cipher? {
        return try {
            val cipher: Cipher = Cipher.getInstance(algorithmParameters.cipherTransformation())
            // Any failing init in this method goes to the catch below and yields null.
            if (encodedIv == null) {
                cipher.init(Cipher.DECRYPT_MODE, key)
            } else {
                // A malformed Base64 IV throws IllegalArgumentException, which is not a
                // GeneralSecurityException, so it needs its own catch; the return leaves the whole
                // method.
                val iv = try {
                    Base64.decode(encodedIv, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    val errorMessage = "Cannot decode Initialization Vector while creating cipher"
                    Log.e("CipherProvider", errorMessage, e)
                    logSessionEventUseCase.logEvent("error", "Error: ".plus(errorMessage))
                    return null
                }
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            }
            cipher
        } catch (e: GeneralSecurityException) {
            val errorMessage = "Cannot create cipher in decrypt mode"
            Log.e("CipherProvider", errorMessage, e)
            logSessionEventUseCase.logEvent("error", "Error: ".plus(errorMessage))
            null
        }
    }

    /**
     * Creates a [Cipher] in encrypt mode. Returns null on failure.
     */
    fun getCipherInEncryptMode(key: Key?): Cipher? {
        return try {
            val cipher: Cipher = Cipher.getInstance(algorithmParameters.cipherTransformation())
            // No IV is passed, so the cipher supplies its own; decryption later needs that IV,
            // read from the cipher.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            cipher
        } catch (e: GeneralSecurityException) {
            val errorMessage = "Cannot create cipher in encrypt mode"
            Log.e("CipherProvider", errorMessage, e)
            logSessionEventUseCase.logEvent("error", "Error: ".plus(errorMessage))
            null
        }
    }

    companion object
}
