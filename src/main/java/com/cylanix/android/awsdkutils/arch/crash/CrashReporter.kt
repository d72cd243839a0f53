/*
 * Contract for sending keyed log messages and non-fatal exceptions to a crash-reporting backend.
 */
package com.cylanix.android.awsdkutils.arch.crash

interface CrashReporter {
    fun log(key: String, message: String)
    fun logNonFatalException(e: Exception)
}
