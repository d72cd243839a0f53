/*
 * Bus that keeps the latest event per type, replays it on registerSticky, reads it back, and drops
 * it.
 */
package com.cylanix.android.awsdkutils.eventbus

interface StickyEventBus : EventBus {
    fun registerSticky(subscriber: Any)
    fun postSticky(event: Any)
    fun <T> getStickyEvent(clazz: Class<T>): T?
    fun removeStickyEvent(clazz: Class<*>)
}
