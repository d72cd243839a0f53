/*
 * Sticky bus that can also post an event after a delay under a tag, and cancel it by tag.
 */
package com.cylanix.android.awsdkutils.eventbus

interface FutureEventBus : StickyEventBus {
    fun postFutureUnique(obj: Any, delay: Long, tag: String): FuturePost
    fun cancelFuture(tag: String)
}
