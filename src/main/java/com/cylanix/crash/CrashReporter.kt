/*
 * The methods a crash-reporting back end implements so CrashLogger can forward to it.
 */
package com.cylanix.crash

interface CrashReporter {

    fun setUserId(userId: String)
    fun setProperty(key: String, value: String)
    fun log(key: String, message: String)
    fun logNonFatalException(e: Exception)
}
