/*
 * Receives exceptions thrown while a subscriber method is being invoked during dispatch.
 */
package com.cylanix.android.awsdkutils.eventbus

interface InvocationExceptionHandler {
    fun handle(e: Exception)
}
