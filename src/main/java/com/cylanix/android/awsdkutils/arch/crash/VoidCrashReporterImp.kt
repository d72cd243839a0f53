package com.cylanix.android.awsdkutils.arch.crash

/**
 * Reports nothing; CrashLogger's reporter until another is set.
 */
class VoidCrashReporterImp : CrashReporter {
    override fun log(key: String, message: String) {}
    override fun logNonFatalException(e: Exception) {}
}
