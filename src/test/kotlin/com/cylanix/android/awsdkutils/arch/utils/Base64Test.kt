package com.cylanix.android.awsdkutils.arch.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The encodings behind the SDKs' Basic auth header and JWT payload reading. */
@RunWith(RobolectricTestRunner::class)
class Base64Test {

    @Test
    fun encodesOnOneLineAndDecodesUrlSafeTextWithoutPadding() {
        assertEquals("Y2xpZW50LXRva2VuOg==", Base64.encodeToString("client-token:"))
        assertEquals(false, Base64.encodeToString("a".repeat(60)).contains("\n"))
        // a JWT segment: URL-safe alphabet ('_' for '/'), padding dropped
        assertEquals("""{"q":"a>?"}""", Base64.decodeToString("eyJxIjoiYT4_In0", 8))
    }
}
