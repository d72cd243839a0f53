package com.cylanix.android.core

/**
 * Base exception handler. Handles exceptions that occur on each
 * thread dispatch.
 */
interface InvocationExceptionHandler {
    /**
     * Called on the dispatcher thread with the Exception a subscriber method threw; Errors never
     * reach it.
     */
    fun handle(e: Exception)
}
