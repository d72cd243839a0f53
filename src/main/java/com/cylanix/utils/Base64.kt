package com.cylanix.utils

/**
 * Base64 of UTF-8 text over android.util.Base64.
 */
object Base64 {

    /**
     * On one line, without a trailing newline.
     */
    fun encodeToString(text: String): String =
        android.util.Base64.encodeToString(text.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)

    /**
     * flags are android.util.Base64's (8 = URL_SAFE); throws IllegalArgumentException on bad input.
     */
    fun decodeToString(encoded: String, flags: Int): String =
        String(android.util.Base64.decode(encoded, flags), Charsets.UTF_8)
}
