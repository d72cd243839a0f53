package com.cylanix.security.key_helper

import android.app.Application
import android.security.KeyPairGeneratorSpec
import com.cylanix.security.AlgorithmParameters
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.security.auth.x500.X500Principal
import kotlin.math.abs

/**
 * Filename: Pre23KeyGeneratorHelper
 *
 * Purpose: Implementation of [BaseKeyGeneratorHelper] for providing key generation logic.
 *
 * @param context [Application.getApplicationContext] for key generation
 * @param algorithmParameters object for algorithm details is needed to generate the key.
 *
 * Dependencies: [AlgorithmParameters]
 */
class Pre23KeyGeneratorHelper(private val context: Application,
                              private val algorithmParameters: AlgorithmParameters): BaseKeyGeneratorHelper(algorithmParameters) {

    /**
     * Generate an encryption or decryption key with the provided parameters.
     * @param keyName alias for key generated
     * @param biometricBound is this key bound to biometric authentication or not,
     * Not used pre Android M
     * @param invalidatedByBiometricEnrollment if biometricBound is true, if true this key will be invalidated if a new biometric is enrolled
     * Not used pre NUGAT
     * @param userAuthRequired is authentication required
     * @param validityDuration not used on lesser than Android M
     */
    @Suppress("DEPRECATION")
    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    /**
     * The biometric flags, userAuthRequired and validityDuration are never applied by this
     * builder.
     */
    override fun generateKey(
        keyName: String,
        biometricBound: Boolean,
        invalidatedByBiometricEnrollment: Boolean,
        userAuthRequired: Boolean,
        validityDuration: Int
    ) {
        val calendar = Calendar.getInstance()
        val start = calendar.time
        // This sets the end date 30 years after the start. For example, a key created in year Y
        // expires in year Y+30.
        calendar.roll(Calendar.YEAR, 30)
        val end = calendar.time
        val builder: KeyPairGeneratorSpec.Builder = KeyPairGeneratorSpec.Builder(context)

        builder.run {
            setAlias(keyName)
            setKeyType(getAlgorithmParameters().algorithm)
            setSubject(X500Principal("CN=${keyName}"))
            // The serial depends only on the alias, so the same alias always gives the same
            // serial. For example, "ab".hashCode() = 97*31+98 = 3105.
            setSerialNumber(BigInteger.valueOf(abs(keyName.hashCode()).toLong()))
            setStartDate(start)
            setEndDate(end)
        }

        val generator: KeyPairGenerator = KeyPairGenerator.getInstance(getAlgorithmParameters().algorithm, getAlgorithmParameters().keyStoreType)
        generator.initialize(builder.build())

        // The key pair is stored in the keystore under the alias, so the returned pair is not
        // kept. getSecretKey rebuilds it from the keystore.
        generator.generateKeyPair()
    }

    override fun getAlgorithmParameters(): AlgorithmParameters {
        return algorithmParameters
    }

    /**
     * Key stores are used to register keys for access.
     * This method loads instance of the key store and creates [KeyPair].
     * @param encrypt is this key to be used for encryption or decryption
     * @param keyName alias of key to retrieve
     * @param password password to be used to access the key if any.
     * @return if encrypt true [PublicKey] from [KeyPair], if encrypt false [PrivateKey] from [KeyPair]
     */
    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? {
        var keyPair: KeyPair? = null
        try {
            val keyStore = KeyStore.getInstance(getAlgorithmParameters().keyStoreType)
            keyStore.load(null)


            // A missing alias gives null. If the alias holds a non-private key, the cast throws,
            // and the catch below turns that into null.
            val privateKey = keyStore.getKey(keyName, password) as PrivateKey?
            val publicKey = keyStore.getCertificate(keyName)?.publicKey
            // Both halves must exist; if either is missing, the result is null.
            keyPair = if (privateKey != null && publicKey != null) {
                KeyPair(publicKey, privateKey)
            } else null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Encryption uses the public key and decryption the private key, so only the private key
        // can read what the public key encrypted.
        return if (encrypt) keyPair?.public else keyPair?.private
    }

}
