/*
 * Implements ILogWrapper with an empty d(), so debug calls produce no output.
 */
package com.cylanix.android.awwebview.tools

class LogWrapper : ILogWrapper {
    override fun d(tag: String?, message: String) {
    }
}
