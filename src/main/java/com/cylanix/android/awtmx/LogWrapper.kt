package com.cylanix.android.awtmx

/**
 * This is the logger used by AWTmx's single-argument constructor.
 */
class LogWrapper : ILogWrapper {
    // Logging is disabled
    override fun d(tag: String?, message: String) {
    }
}
