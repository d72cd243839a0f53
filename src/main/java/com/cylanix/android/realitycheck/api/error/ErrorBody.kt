/*
 * Wraps the errors from a failed response and exposes the first non-empty one; parse turns raw
 * body text into it through the shared Gson instance, and with builds a one-error body directly.
 */
package com.cylanix.android.realitycheck.api.error

import com.cylanix.android.realitycheck.api.GsonProvider
import kotlin.jvm.JvmStatic

data class ErrorBody(
    val errors: ArrayList<Error>,
) {
    val error: Error?
        get() {
            // Null when the list is empty or every entry is empty.
            return errors.firstOrNull { !it.isEmpty() }
        }

    companion object {
        @JvmStatic
        fun parse(errorBodyString: String?): ErrorBody? {
            // Any parse failure yields null instead of an exception.
            return try {
                GsonProvider.instance.fromJson(errorBodyString, ErrorBody::class.java)
            } catch (e: Exception) {
                null
            }
        }

        fun with(
            code: String? = null,
            message: String? = null,
            summary: String? = null,
        ): ErrorBody {
            return ErrorBody(arrayListOf(Error(code = code, message = message, summary = summary)))
        }
    }
}
