package com.cylanix.android.core

/**
 * The logging sink behind Log; warning and error forward to w and e.
 */
abstract class Logger {
    abstract fun e(tag: String, msg: String, throwable: Throwable?)
    abstract fun w(tag: String, msg: String)
    abstract fun i(tag: String, msg: String)
    abstract fun v(tag: String, msg: String)
    abstract fun d(tag: String, msg: String)

    /**
     * False lets Log.get() return null, so callers skip building messages.
     */
    abstract fun willLogInfo(): Boolean

    fun warning(tag: String, msg: String) = w(tag, msg)

    fun error(tag: String, msg: String, throwable: Throwable?) = e(tag, msg, throwable)
}
