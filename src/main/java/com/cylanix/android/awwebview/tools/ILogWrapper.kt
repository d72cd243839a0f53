/*
 * Declares a debug log call that takes a nullable tag and a message.
 */
package com.cylanix.android.awwebview.tools

interface ILogWrapper {
    fun d(tag: String?, message: String)
}
