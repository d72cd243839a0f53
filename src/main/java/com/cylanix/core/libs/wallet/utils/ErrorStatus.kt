/*
 * Result statuses, each with its lowercase string value.
 */
package com.cylanix.core.libs.wallet.utils

internal enum class ErrorStatus(val value: String) {
    FAILURE("failure"),
    CANCEL("cancel"),
    SUCCESS("success")
}
