/*
 * Builds ready-to-use Cipher objects from keys obtained through an injected KeyGenerator. Both
 * directions create an uninitialised cipher from the generator's transformation string, look up
 * the key by name with a direction flag, and then initialise the cipher. Encryption generates the
 * key on first use, while decryption fails if the key is missing.
 */
package com.cylanix.security.cipher

import android.annotation.SuppressLint
import com.cylanix.security.CipherProvider
import com.cylanix.security.KeyGenerator
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec

@SuppressLint("GetInstance")
class CipherProviderImp(private val keyProvider: KeyGenerator) : CipherProvider {

    /**
     * Returns an initialised Cipher Object based on the key with the alias.
     *
     * @param keyName The user key alias
     * @return Cipher Object
     * @throws InvalidKeyException if no key exist for the provided alias
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    override fun decryptionCipher(
        keyName: String,
        iv: ByteArray?
    ): Cipher {
        // The password is left at its null default, and false marks this as the decryption lookup.
        val key = keyProvider.getSecretKey(false, keyName)
        if (key == null) {
            throw InvalidKeyException("Key with name $keyName wasn't found")
        } else {
            val cipher = nonInitCipher()
            // When the transformation uses an IV, such as CBC in Post23AlgorithmParametersImp,
            // this must be the IV of the encrypting cipher. A null IV suits modes without one,
            // such as ECB.
            if (iv != null) {
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key)
            }
            return cipher
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    override fun encryptionCipher(keyName: String): Cipher {
        // The cipher is created before the key lookup, so an unsupported transformation fails
        // before any key is generated.
        val cipher = nonInitCipher()
        var k = keyProvider.getSecretKey(true, keyName)
        if (k == null) {
            // A missing key is generated once and then read again. A second null means generation
            // did not produce a usable key.
            keyProvider.generateKey(keyName)
            k = keyProvider.getSecretKey(true, keyName)
        }
        when (k != null) {
            // No IV is passed, so for CBC the provider chooses one. Callers must keep cipher.iv to
            // hand to decryptionCipher later.
            true -> cipher.init(Cipher.ENCRYPT_MODE, k)
            else -> throw InvalidKeyException("Unable to generate or find key $keyName for cipher")
        }
        return cipher
    }

    /**
     * Each call returns a new, uninitialised Cipher that must be initialised before use.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun nonInitCipher(): Cipher = Cipher.getInstance(keyProvider.cipherTransformation())
}
