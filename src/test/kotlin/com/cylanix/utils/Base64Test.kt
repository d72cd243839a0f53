package com.cylanix.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The encodings behind the app's JWT payload reading and encoded action docs. */
@RunWith(RobolectricTestRunner::class)
class Base64Test {

    @Test
    fun roundTripsTextAndDecodesUrlSafeTextWithoutPadding() {
        val json = """{"action":"deposit","amount":10}"""
        assertEquals(json, Base64.decodeToString(Base64.encodeToString(json), 0))
        assertEquals("""{"q":"a>?"}""", Base64.decodeToString("eyJxIjoiYT4_In0", 8))
    }
}
