/*
 * Null-tolerant Date and String checks that treat a missing value as an answer rather than an
 * error.
 */
package com.cylanix.android.awsdkutils.arch.utils

import java.util.Date

@Suppress("UNUSED")
fun Date?.isInTheFuture(date: Date = Date()): Boolean {
    return when {
        this == null -> false
        else -> after(date)
    }
}

@Suppress("UNUSED")
fun Date?.isInvalidOrInThePast(): Boolean {
    return when {
        this == null -> true
        else -> before(Date())
    }
}

fun String?.isNotNullOrBlank(): Boolean {
    return !(this == null || this.isBlank())
}
