/*
 * Process-wide holder for the installed Logger, starting as VoidLogger.
 */
package com.cylanix.android.core

class Log {
    companion object {

        private var logger: Logger =
            VoidLogger()

        @JvmStatic
        fun install(logger: Logger) = run {
            Log.logger = logger
        }

        @JvmStatic
        fun `as`(): Logger = logger

        @JvmStatic
        fun getLogger(): Logger = logger

        @JvmStatic
        fun warning(tag: String, msg: String) = logger.warning(tag, msg)

        @JvmStatic
        fun error(tag: String, msg: String, ex: Throwable?) = logger.error(tag, msg, ex)

        /**
         * Returns null unless info logging is on, so log?.d(...) at call sites skips building the
         * message string.
         */
        fun get() = if (logger.willLogInfo()) { logger } else { null }

    }
}
