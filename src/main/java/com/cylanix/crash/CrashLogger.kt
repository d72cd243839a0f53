/*
 * Holds one process-wide CrashReporter, starting as a VoidCrashReporterImp until install replaces
 * it; get and logNonFatalException always use whichever reporter is current.
 */
package com.cylanix.crash

class CrashLogger {

    companion object {

        private var logger: CrashReporter = VoidCrashReporterImp()

        @JvmStatic
        fun get(): CrashReporter = logger

        @JvmStatic
        fun install(logger: CrashReporter) {
            this.logger = logger
        }

        @JvmStatic
        fun logNonFatalException(e: Exception) {
            logger.logNonFatalException(e)
        }
    }
}
