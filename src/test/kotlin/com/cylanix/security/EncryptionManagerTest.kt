package com.cylanix.security

import android.content.Context
import com.cylanix.security.di.EncryptionLibraryModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.InvalidKeyException

/** EncryptionManager and SecureStorageProvider as EncryptionLibraryModule builds them. */
@RunWith(RobolectricTestRunner::class)
class EncryptionManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("secure", Context.MODE_PRIVATE)
    private val module = EncryptionLibraryModule(app, prefs)

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    private fun simpleManager(): EncryptionManager {
        val generator = module.provideSimpleKeyGenerator(module.providerKeyGeneratorHelper(module.provideAlgorithmParameters()))
        return module.providerSimpleKeyEncryptionManager(module.provideSimpleKeyCipher(generator), module.provideSecureStorage())
    }

    @Test
    fun encryptsAndDecryptsWithAKeyFromTheKeyStore() {
        val manager = simpleManager()
        val secret = "token-123".toByteArray()

        val cipher = manager.encryptionCipher("login")
        assertEquals("AES/CBC/PKCS7Padding", cipher.algorithm)
        val encrypted = manager.encrypt(cipher, secret)!!
        manager.storeCipher("login", cipher)
        assertFalse(encrypted.contentEquals(secret))

        // a second manager finds the same key and the stored IV
        val again = simpleManager()
        assertArrayEquals(secret, again.decrypt(again.decryptionCipher("login"), encrypted))
    }

    @Test(expected = InvalidKeyException::class)
    fun decryptingWithAnUnknownKeyFails() {
        simpleManager().decryptionCipher("never-created")
    }

    @Test
    fun secureStorageKeepsRetrievesAndRemovesBytes() {
        val storage = module.provideSecureStorage()
        val bytes = byteArrayOf(1, -2, 127, -128)

        assertTrue(storage.store("k", bytes))
        assertEquals("[1, -2, 127, -128]", prefs.getString("k", null))
        assertArrayEquals(bytes, storage.retrieve("k"))
        assertTrue(storage.store("empty", ByteArray(0)))
        assertArrayEquals(ByteArray(0), storage.retrieve("empty"))

        assertTrue(storage.remove("k"))
        assertNull(storage.retrieve("k"))
    }
}
