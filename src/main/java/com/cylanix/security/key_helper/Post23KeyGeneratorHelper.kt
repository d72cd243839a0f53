package com.cylanix.security.key_helper

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.cylanix.security.AlgorithmParameters
import com.cylanix.security.isNougat
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Filename: Post23KeyGeneratorHelper
 *
 * Purpose: Implementation of [BaseKeyGeneratorHelper] for providing key generation logic.
 *
 * @param algorithmParameters object for algorithm details is needed to generate the key.
 *
 * Dependencies: [AlgorithmParameters]
 */
class Post23KeyGeneratorHelper(private val algorithmParameters: AlgorithmParameters): BaseKeyGeneratorHelper(algorithmParameters) {

    /**
     * Generate an encryption or decryption key with the provided parameters.
     * @param keyName alias for key generated
     * @param biometricBound is this key bound to biometric authentication or not
     * @param invalidatedByBiometricEnrollment if biometricBound is true, if true this key will be invalidated if a new biometric is enrolled
     * @param userAuthRequired is authentication required
     * @param validityDuration if userAuthRequired this is the validity in seconds
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    override fun generateKey(keyName: String,
                             biometricBound: Boolean,
                             invalidatedByBiometricEnrollment: Boolean,
                             userAuthRequired: Boolean,
                             validityDuration: Int) {

        // Randomized encryption makes the keystore refuse an IV supplied by the caller, so each
        // encryption gets a fresh IV that must be stored for decryption.
        val builder: KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or
                KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(*getAlgorithmParameters().blockModes)
            .setEncryptionPaddings(*getAlgorithmParameters().encryptionPaddings)
            .setRandomizedEncryptionRequired(true)
            .setUserAuthenticationRequired(userAuthRequired)

        if (biometricBound) {
            // A duration of -1 requires the user to authenticate for every single use of the key,
            // rather than for a time window.
            builder.setUserAuthenticationValidityDurationSeconds(-1)
            // This setter exists only from API 24, so on older devices
            // invalidatedByBiometricEnrollment has no effect.
            if (isNougat()) {
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            }
        } else {
            // This is the number of seconds the key stays usable after the user authenticates.
            builder.setUserAuthenticationValidityDurationSeconds(validityDuration)
        }

        // The generated key is kept in the keystore under keyName, which is why the return value
        // is ignored. It is later looked up by that alias in getSecretKey.
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance(getAlgorithmParameters().algorithm, getAlgorithmParameters().keyStoreType)
        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    override fun getAlgorithmParameters(): AlgorithmParameters {
        return algorithmParameters
    }

    /**
     * Key stores are used to register keys for access.
     * This method loads instance of the key store and looks up the [SecretKey] stored under the key name.
     * @param encrypt is this key to be used for encryption or decryption
     * @param keyName alias of key to retrieve
     * @param password password to be used to access the key if any.
     * @return the [SecretKey] for the key name, or null if it is missing or not a [SecretKey]
     */
    @Throws(IOException::class, UnrecoverableKeyException::class)
    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? {
        try {
            val keyStore = KeyStore.getInstance(getAlgorithmParameters().keyStoreType)

            // Excepts the KeyStore.load contract as outlined in the KeyStore documentation
            keyStore.load(null)
            // This gives null when the alias is missing or holds a key that is not a SecretKey,
            // such as a key pair. The encrypt flag is ignored because one symmetric key serves
            // both directions.
            val secretKey = keyStore.getKey(keyName, password) as? SecretKey
            return secretKey
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

}
