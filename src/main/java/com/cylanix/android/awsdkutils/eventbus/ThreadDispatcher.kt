/*
 * Runs a Runnable wherever the implementation chooses.
 */
package com.cylanix.android.awsdkutils.eventbus

interface ThreadDispatcher {
    fun execute(runnable: Runnable)
}
