/*
 * Failure categories carried in Error results; each value string equals its constant name.
 */
package com.cylanix.core.libs.accountverification.ixsafen

enum class IxsafenIDScanFailureResult(val value: String) {
    UNSUPPORTED_DOCUMENT("UNSUPPORTED_DOCUMENT"),
    USER_EXIT("USER_EXIT"),
    USER_CONSENT_DENIED("USER_CONSENT_DENIED"),
    INVALID_TOKEN("INVALID_TOKEN"),
    UNKNOWN_ERROR("UNKNOWN_ERROR")
}
