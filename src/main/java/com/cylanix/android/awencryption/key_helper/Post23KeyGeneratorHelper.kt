/*
 * Creates and looks up symmetric keys in the keystore named by the algorithm parameters, using the
 * KeyGenParameterSpec API from API M. generateKey stores the key under keyName and returns
 * nothing. getSecretKey later fetches the key by that same alias, so the key must be generated
 * before it can be read.
 */
package com.cylanix.android.awencryption.key_helper

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.cylanix.android.awencryption.IAlgorithmParameters
import com.cylanix.android.awencryption.isNougat

import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@TargetApi(Build.VERSION_CODES.M)
class Post23KeyGeneratorHelper(override val algorithmParameters: IAlgorithmParameters) :
    BaseKeyGeneratorHelper(algorithmParameters) {

    override fun generateKey(
        keyName: String,
        biometricBound: Boolean,
        invalidatedByBiometricEnrollment: Boolean,
        userAuthRequired: Boolean,
        validityDuration: Int
    ) {
        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(*algorithmParameters.blockModes)
            setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
            // With randomized encryption required, the keystore picks the IV itself when
            // encrypting. That is why EncryptionManager has to save the cipher's IV for
            // decryption.
            setRandomizedEncryptionRequired(true)
            setUserAuthenticationRequired(userAuthRequired)
            if (biometricBound) {
                // -1: authentication is required for every use of the key
                setUserAuthenticationValidityDurationSeconds(-1)
                // setInvalidatedByBiometricEnrollment exists only from API 24, hence the
                // isNougat() guard; older versions keep the platform default.
                if (isNougat()) {
                    setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
                }
            } else {
                // For keys not bound to biometrics, validityDuration is the number of seconds
                // after authentication during which the key can be used.
                setUserAuthenticationValidityDurationSeconds(validityDuration)
            }
        }

        val keyGenerator =
            KeyGenerator.getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreType)
        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    /**
     * One symmetric key serves both directions, so encrypt does not change the result. The three
     * caught exception types, or an entry that is not a SecretKey, give null. IOException and
     * UnrecoverableKeyException still propagate.
     */
    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? {
        var secretKey: SecretKey? = null
        try {
            val keyStore: KeyStore = KeyStore.getInstance(algorithmParameters.keyStoreType)
            keyStore.load(null)
            val key = keyStore.getKey(keyName, password)
            secretKey = key as? SecretKey
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return secretKey
    }
}
