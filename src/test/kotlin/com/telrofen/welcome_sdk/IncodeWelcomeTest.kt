package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's start and the listeners its pieces hand results to. */
@RunWith(RobolectricTestRunner::class)
class IncodeWelcomeTest {

    @After
    fun reset() {
        IncodeWelcome.instance = null
    }

    @Test
    fun initStartsTheSdkWithItsApiUrlAndRefusesAnEmptyOne() {
        assertThrows(IllegalStateException::class.java) { IncodeWelcome.getInstance() }
        val app = RuntimeEnvironment.getApplication()
        assertThrows(IllegalArgumentException::class.java) { IncodeWelcome.Builder(app, "").build() }

        val sdk = IncodeWelcome.Builder(app, "http://localhost/api/").setLoggingEnabled(true).build()

        assertSame(sdk, IncodeWelcome.getInstance())
        assertEquals("http://localhost/api/", sdk.apiUrl)
        assertEquals(true, IncodeWelcome.isInitialized())
    }

    @Test
    fun verifyAndDeleteUserOutcomesReachTheirListeners() {
        val seen = mutableListOf<String>()
        val verify = object : IncodeWelcome.VerifyListener {
            override fun onVerified() { seen += "verified" }
            override fun onError(error: Throwable) { seen += "verify:" + error.message }
        }
        VerifiedCallback(verify).invoke("key")
        IncodeWelcomeVerifyApiKeyListener(verify).invoke(IllegalStateException("bad key"))

        val delete = object : IncodeWelcome.DeleteUserListener {
            override fun onSuccess() { seen += "deleted" }
            override fun onError(error: IncodeWelcome.DeleteUserError) { seen += "delete:$error" }
        }
        DeleteUserCallback(delete).invoke(ResponseSuccess(true))
        DeleteUserCallback(delete).invoke(ResponseSuccess(false))

        assertEquals(listOf("verified", "verify:bad key", "deleted", "delete:SERVER_ERROR"), seen)
    }
}
