package com.cylanix.android.core

/**
 * Adds delayed posts; a tagged one can be dropped with cancelFuture before it fires.
 */
interface FutureEventBus: StickyEventBus {
    fun postFuture(event: Any, delay: Long): FuturePost
    fun postFutureUnique(event: Any, delay: Long, tag: String): FuturePost
    fun cancelFuture(tag: String)
}
