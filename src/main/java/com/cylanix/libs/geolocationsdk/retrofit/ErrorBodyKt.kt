/*
 * Copies the first non-empty error's message and summary under a new code; zero gives a null code.
 */
@file:JvmName("ErrorBodyKt")

package com.cylanix.libs.geolocationsdk.retrofit

internal fun ErrorBody.asErrorBodyWithCode(code: Int) = error?.let {
    val codeStr = code.takeIf { it != 0 }?.toString()
    ErrorBody.with(code = codeStr, message = it.message, summary = it.summary)
}
