package com.cylanix.core.libs.accountsession.model

/**
 * Snapshot of an HTTP response whose bodies and headers can be read multiple times.
 */
internal class ResponseData(
    val isSuccessful: Boolean,
    val code: Int,
    val body: String?,
    val errorBody: String?,
    val headers: Map<String, String>
) {
    /**
     * Compares every field by value, so two separately built snapshots of the same response are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseData) return false

        if (isSuccessful != other.isSuccessful) return false
        if (code != other.code) return false
        if (body != other.body) return false
        if (errorBody != other.errorBody) return false
        // Map equality ignores entry order, so header order does not matter.
        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int {
        // Maps the boolean to 1 or 0 as the starting value for the 31-multiplier hash.
        var result = if (isSuccessful) 1 else 0
        result = 31 * result + code.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseData(" +
            "isSuccessful=$isSuccessful, " +
            "code=$code, " +
            "body=$body, " +
            "errorBody=$errorBody, " +
            "headers=$headers" +
            ")"
    }
}
