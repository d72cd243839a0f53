/*
 * Looks up a key pair under an alias in the keystore named by the algorithm parameters, creating
 * it with a 30-year certificate on first use. It returns the public key for encryption or the
 * private key for decryption. The context and keystore are resolved lazily, on the first call to
 * get, so ICoreConfig must have its context set before then. Security exceptions are logged and
 * yield null instead of propagating.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Log
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Calendar
import javax.security.auth.x500.X500Principal
import kotlin.math.abs

/**
 * Generates public/private key pair to use for encryption and decryption via Keystore/Keychain
 *
 * Should only be called for API levels below Android 6.0 (Api 23)
 */
internal class Pre23KeyProvider(
    private val algorithmParameters: IAlgorithmParameters,
    private val coreIoC: ICoreIoC
) : IKeyProvider {

    /**
     * Resolved on first access; throws if ICoreConfig is not registered or has no context.
     */
    private val context: Context by lazy {
        coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply {
            // Loading with null initializes the keystore without an input stream, which must
            // happen before any alias lookup.
            load(null)
        }
    }

    override fun get(forEncryption: Boolean, alias: String): Key? {
        var key: Key? = null
        try {
            // A pair is generated only when the alias is missing, so later calls reuse the stored
            // pair.
            if (!keyStore.containsAlias(alias)) {
                // Certificate is valid from now until 30 years later
                val calendar: Calendar = Calendar.getInstance()
                val start = calendar.time
                // roll adds 30 to the year field only, so the end date keeps the start date's
                // month and day.
                calendar.roll(Calendar.YEAR, 30)
                val end = calendar.time
                val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setKeyType(algorithmParameters.algorithm)
                    .setSubject(X500Principal("CN=$alias"))
                    .setSerialNumber(BigInteger.valueOf(abs(alias.hashCode()).toLong()))
                    .setStartDate(start)
                    .setEndDate(end)
                    .build()
                // The generated pair is not kept here; it is read back from keyStore below.
                KeyPairGenerator
                    .getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreProvider)
                    .apply {
                        initialize(spec)
                        generateKeyPair()
                    }
            }
            // No password is passed; the cast yields null when no key exists under the alias.
            val privateKey = keyStore.getKey(alias, null) as PrivateKey?
            val publicKey = keyStore.getCertificate(alias)?.publicKey
            // Either key may still be null if the entry is incomplete.
            key = if (forEncryption) publicKey else privateKey
        } catch (e: GeneralSecurityException) {
            // On failure key stays null, so callers must handle a null result.
            Log.e(TAG, "Cannot fetch or create key for encryption and decryption", e)
        }
        return key
    }

    companion object {
        private const val TAG = "KeyProvider"
    }
}
