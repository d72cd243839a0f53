package com.cylanix.crash

/**
 * Reports nothing; CrashLogger's reporter until install() sets another.
 */
class VoidCrashReporterImp : CrashReporter {
    override fun setUserId(userId: String) {}
    override fun setProperty(key: String, value: String) {}
    override fun log(key: String, message: String) {}
    override fun logNonFatalException(e: Exception) {}
}
