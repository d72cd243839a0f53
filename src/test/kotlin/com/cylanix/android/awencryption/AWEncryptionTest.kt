package com.cylanix.android.awencryption

import android.content.Context
import android.view.View
import com.cylanix.android.awencryption.di.EncryptionLibraryModule
import com.cylanix.security.TestAndroidKeyStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import view.BaseLayout
import java.security.InvalidKeyException

/** awencryption's IEncryptionManager and ISecureStorageProvider as awwebview's LibraryComponent builds them from EncryptionLibraryModule. */
@RunWith(RobolectricTestRunner::class)
class AWEncryptionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("aw-secure", Context.MODE_PRIVATE)
    private val module = EncryptionLibraryModule(app, prefs)

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    private fun simpleManager(): IEncryptionManager {
        val helper = module.providerKeyGeneratorHelper(module.provideAlgorithmParameters())
        val cipher = module.provideSimpleKeyCipher(module.provideSimpleKeyGenerator(helper))
        return module.providerSimpleKeyEncryptionManager(cipher, module.provideSecureStorage())
    }

    @Test
    fun encryptsStoresTheIvAndDecryptsInAnotherManager() {
        val manager = simpleManager()
        val secret = "refresh-token".toByteArray()

        val cipher = manager.encryptionCipher("aw-login")
        val encrypted = manager.encrypt(cipher, secret)
        manager.storeCipher("aw-login", cipher)
        assertFalse(encrypted.contentEquals(secret))
        assertTrue(prefs.contains("aw-login_iv"))

        val again = simpleManager()
        assertArrayEquals(secret, again.decrypt(again.decryptionCipher("aw-login"), encrypted))
    }

    @Test(expected = InvalidKeyException::class)
    fun decryptionWithoutAKeyFails() {
        simpleManager().decryptionCipher("never-created")
    }

    @Test
    fun secureStorageRoundTripsBytesAndRemoves() {
        val storage = module.provideSecureStorage()
        assertTrue(storage.store("k", byteArrayOf(0, -1, 127)))
        assertArrayEquals(byteArrayOf(0, -1, 127), storage.retrieve("k"))
        assertArrayEquals(ByteArray(0), storage.store("e", ByteArray(0)).let { storage.retrieve("e") })
        assertTrue(storage.remove("k"))
        assertNull(storage.retrieve("k"))
    }

    @Test
    fun aBaseLayoutIsBuiltOnItsContext() {
        val layout = object : BaseLayout(app, null) {
            override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int) = false
            override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {}
            override fun onStopNestedScroll(target: View, type: Int) {}
            override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {}
            override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {}
            override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {}
        }
        assertSame(app, layout.context)
    }
}
