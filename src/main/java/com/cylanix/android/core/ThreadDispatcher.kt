/*
 * Accepts a Runnable to execute; where and when it runs is up to implementations.
 */
package com.cylanix.android.core

interface ThreadDispatcher {
    fun execute(runnable: Runnable)
}
