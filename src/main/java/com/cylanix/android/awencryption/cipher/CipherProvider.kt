/*
 * Builds javax.crypto ciphers from keys supplied by an IKeyGenerator, using the transformation
 * string that generator reports. Decryption needs an existing key and optionally an IV. Encryption
 * creates the key on first use when the lookup returns null.
 */
package com.cylanix.android.awencryption.cipher

import com.cylanix.android.awencryption.ICipherProvider
import com.cylanix.android.awencryption.IKeyGenerator
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class CipherProvider(private val keyProvider: IKeyGenerator): ICipherProvider {

    override fun decryptionCipher(keyName: String, iv: ByteArray?): Cipher {
        val key = keyProvider.getSecretKey(false, keyName) ?: throw InvalidKeyException("Key with name $keyName wasn't found")

        val cipher = nonInitCipher()

        // Modes such as CBC need the IV that was used for encryption; when iv is null, the cipher
        // is initialised with the key alone.
        if (iv != null) {
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
        }

        return cipher
    }

    override fun encryptionCipher(keyName: String): Cipher {
        val cipher = nonInitCipher()
        // If the key is missing, generate it under keyName and look it up again; a second null
        // reaches the throw below.
        val key = keyProvider.getSecretKey(true, keyName) ?: run {
            keyProvider.generateKey(keyName)
            keyProvider.getSecretKey(true, keyName)
        }

        if(key == null) {
            throw InvalidKeyException("Unable to generate or find key $keyName for cipher")
        }

        cipher.init(Cipher.ENCRYPT_MODE, key)

        return cipher
    }

    fun nonInitCipher(): Cipher {
        return Cipher.getInstance(keyProvider.cipherTransformation())
    }
}
