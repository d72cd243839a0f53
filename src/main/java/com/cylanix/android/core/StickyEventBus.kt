/*
 * Extends EventBus with operations to post, register for, read and remove sticky events keyed by
 * class.
 */
package com.cylanix.android.core

interface StickyEventBus : EventBus {
    fun postSticky(event: Any)
    fun registerSticky(subscriber: Any)
    fun <T> getStickyEvent(clazz: Class<T>): T?
    fun removeStickyEvent(clazz: Class<*>)
}
