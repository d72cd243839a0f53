/*
 * Holds one process-wide Logger, a VoidLogger at first, reached through static helpers.
 */
package com.cylanix.android.awsdkutils.eventbus

class Log {
    companion object {

        private var logger: Logger = VoidLogger()

        @JvmStatic
        fun getLogger(): Logger = logger

        fun get(): Logger? {
            // Returns null unless the logger will log info. Calls written as get()?.d(...) then
            // skip the whole call, including building the message string.
            return if (logger.willLogInfo()) logger else null
        }

        @JvmStatic
        fun warning(tag: String, msg: String) {
            logger.warning(tag, msg)
        }

        @JvmStatic
        fun error(tag: String, msg: String, t: Throwable?) {
            logger.error(tag, msg, t)
        }
    }
}
