package com.cylanix.android.core

/**
 * Maps each ThreadType to the dispatcher used for it.
 */
interface ThreadDispatchers {
    fun get(threadType: ThreadType): ThreadDispatcher
}
