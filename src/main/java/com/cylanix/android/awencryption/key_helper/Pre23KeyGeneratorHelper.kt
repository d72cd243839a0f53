/*
 * Handles the older path, where the keystore holds an asymmetric key pair made through
 * KeyPairGeneratorSpec instead of a secret key. generateKey writes a self-signed pair under
 * keyName. getSecretKey rebuilds the pair from the stored private key and certificate, then
 * returns the public half for encrypting and the private half for decrypting.
 */
package com.cylanix.android.awencryption.key_helper

import android.content.Context
import android.security.KeyPairGeneratorSpec

import com.cylanix.android.awencryption.IAlgorithmParameters

import java.io.IOException
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.util.Calendar

import javax.security.auth.x500.X500Principal

import kotlin.math.abs

class Pre23KeyGeneratorHelper(
    private val context: Context,
    override val algorithmParameters: IAlgorithmParameters
) : BaseKeyGeneratorHelper(algorithmParameters) {

    override fun generateKey(
        keyName: String,
        biometricBound: Boolean,
        invalidatedByBiometricEnrollment: Boolean,
        userAuthRequired: Boolean,
        validityDuration: Int
    ) {
        // The value named end holds the current time and becomes the certificate's start date.
        // Rolling start forward by 30 years then gives the end date, so the certificate stays
        // valid for thirty years from creation.
        val start: Calendar = Calendar.getInstance()
        val end = start.time

        start.roll(Calendar.YEAR, 30)
        val year30 = start.time

        // The subject is CN=<keyName>, and the serial number is the absolute hash of the name, so
        // the key name "a", whose hash is 97, gets serial 97.
        val spec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(keyName)
            .setKeyType(algorithmParameters.algorithm)
            .setSubject(X500Principal("CN=$keyName"))
            .setSerialNumber(BigInteger.valueOf(abs(keyName.hashCode()).toLong()))
            .setStartDate(end)
            .setEndDate(year30)
            .build()

        val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(
            algorithmParameters.algorithm, algorithmParameters.keyStoreType
        )

        kpg.initialize(spec)
        kpg.generateKeyPair()
    }

    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? {

        var key: KeyPair? = null
        try {
            val keyStore = KeyStore.getInstance(algorithmParameters.keyStoreType)
            // load(null) initialises the keystore; reading entries before loading it throws
            // KeyStoreException.
            keyStore.load(null)

            val privateKey: PrivateKey? = keyStore.getKey(keyName, password) as? PrivateKey
            val publicKey: PublicKey? = keyStore.getCertificate(keyName)?.publicKey

            // A pair is built only when both the private key and the certificate's public key are
            // found. Otherwise the method returns null for both encrypting and decrypting.
            if (privateKey != null && publicKey != null) {
                key = KeyPair(publicKey, privateKey)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The wrappers declare these two as thrown; other failures give null, as in Post23.
            if (e is IOException || e is UnrecoverableKeyException) throw e
        }

        return if (encrypt) {
            key?.public
        } else {
            key?.private
        }
    }
}
