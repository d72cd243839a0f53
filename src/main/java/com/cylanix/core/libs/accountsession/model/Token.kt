/*
 * Wraps a JWT string and decodes its payload again on every property access. expires and created
 * read the exp and crt claims as Unix seconds and throw when the token does not split into three
 * parts. email returns null in that case instead of throwing. isValid turns any such failure into
 * false.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.accountsession.utils.Clock
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject

data class Token(val jwt: String) {
    val expires: Date get() {
        val payload = decode() ?: throw IllegalStateException()

        val expirationUnixTime = JSONObject(payload).getLong("exp")
        return Date(TimeUnit.SECONDS.toMillis(expirationUnixTime))
    }

    val email: String? get() {
        val payload = decode() ?: return null

        return JSONObject(payload).getStringOrNull("eml")
    }

    val created: Date get() {
        val payload = decode() ?: throw IllegalStateException()

        val createdUnixTime = JSONObject(payload).getLong("crt")
        return Date(TimeUnit.SECONDS.toMillis(createdUnixTime))
    }

    fun isValid(): Boolean {
        // The token must outlive now by more than five seconds, so an exp three seconds ahead
        // already yields false.
        val fiveSeconds = 5 * 1000 // 5 seconds in milliseconds.
        val now = Clock.instance.now
        now.add(Calendar.MILLISECOND, fiveSeconds)
        return kotlin.runCatching { expires.after(now.time) }.getOrDefault(false)
    }
}
