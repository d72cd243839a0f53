/*
 * Failure categories; each value string is the type reported in the error JSON.
 */
package com.cylanix.core.libs.accountverification.incode

enum class IncodeIDScanFailureResult(val value: String) {
    USER_EXIT("USER_EXIT"),
    INVALID_TOKEN("INVALID_TOKEN"),
    INVALID_API_URL("INVALID_API_URL"),
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
}
