/*
 * Holds a process-wide CrashReporter behind static accessors. Until something else is set, it uses
 * VoidCrashReporterImp.
 */
package com.cylanix.android.awsdkutils.arch.crash

class CrashLogger {

    companion object {

        @JvmStatic
        private var logger: CrashReporter = VoidCrashReporterImp()

        /**
         * Returns whichever reporter is currently held, so callers should not cache it.
         */
        @JvmStatic
        fun get() = logger

        @JvmStatic
        @Suppress("unused")
        fun logNonFatalException(e: Exception) = logger.logNonFatalException(e)
    }
}
