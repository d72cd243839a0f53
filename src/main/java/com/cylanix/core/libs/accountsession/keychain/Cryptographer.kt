package com.cylanix.core.libs.accountsession.keychain

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher

/**
 * A class that implements [ICryptographer]. It is tasked with encrypting or decrypting
 * some string data provided a pre-created [Cipher] object.
 */
class Cryptographer : ICryptographer {
    /**
     * See [ICryptographer] for documentation.
     */
    override fun decrypt(cipher: Cipher?, encodedData: String): String? {
        return try {
            val encryptedData: ByteArray = Base64.decode(encodedData, Base64.DEFAULT)
            // A null cipher returns null here. Bytes are decoded with the platform default
            // charset, which must match the one used by encrypt.
            String(cipher?.doFinal(encryptedData) ?: return null, Charset.defaultCharset())
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * See [ICryptographer] for documentation.
     */
    override fun encrypt(cipher: Cipher?, data: String): String? {
        return try {
            Base64.encodeToString(
                cipher?.doFinal(data.toByteArray(Charset.defaultCharset())) ?: return null,
                Base64.DEFAULT,
            )
        } catch (e: Throwable) {
            return null
        }
    }
}
