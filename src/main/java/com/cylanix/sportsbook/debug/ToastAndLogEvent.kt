package com.cylanix.sportsbook.debug

/**
 * A debug message: logged and, when [showToast], shown as a toast, with [logMessage] when
 * one is given, where the build shows debug logging.
 */
class ToastAndLogEvent(val message: String, val logMessage: String? = null, val showToast: Boolean = false)
