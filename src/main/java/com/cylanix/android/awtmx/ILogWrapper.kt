/*
 * Debug logging seam used by AWTmx, taking a tag and a message.
 */
package com.cylanix.android.awtmx

interface ILogWrapper {
    fun d(tag: String?, message: String)
}
