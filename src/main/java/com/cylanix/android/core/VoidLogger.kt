package com.cylanix.android.core

/**
 * Drops every message.
 */
class VoidLogger : Logger() {
    override fun e(tag: String, msg: String, throwable: Throwable?) {}
    override fun w(tag: String, msg: String) {}
    override fun i(tag: String, msg: String) {}
    override fun v(tag: String, msg: String) {}
    override fun d(tag: String, msg: String) {}
    override fun willLogInfo(): Boolean = false
}
