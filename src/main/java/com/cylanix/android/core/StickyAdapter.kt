/*
 * Forwards each of the four sticky operations unchanged to parent, the same bus passed to
 * BusAdapter, so sticky state lives entirely in parent.
 */
package com.cylanix.android.core

abstract class StickyAdapter(val parent: StickyEventBus) : BusAdapter(parent), StickyEventBus {
    override fun <T> getStickyEvent(clazz: Class<T>): T? = parent.getStickyEvent(clazz)
    override fun postSticky(event: Any) = parent.postSticky(event)
    override fun registerSticky(subscriber: Any) = parent.registerSticky(subscriber)
    override fun removeStickyEvent(clazz: Class<*>) = parent.removeStickyEvent(clazz)
}
