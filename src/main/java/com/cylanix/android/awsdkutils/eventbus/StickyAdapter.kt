package com.cylanix.android.awsdkutils.eventbus

/**
 * Base for wrappers around a StickyEventBus. All four sticky operations pass straight to parent,
 * while register, unregister and post go through BusAdapter, which wraps the same parent.
 */
abstract class StickyAdapter(
    private val parent: StickyEventBus
) : BusAdapter(parent), StickyEventBus {

    override fun <T> getStickyEvent(clazz: Class<T>): T? {
        return parent.getStickyEvent(clazz)
    }

    override fun postSticky(event: Any) {
        parent.postSticky(event)
    }

    override fun registerSticky(subscriber: Any) {
        parent.registerSticky(subscriber)
    }

    override fun removeStickyEvent(clazz: Class<*>) {
        parent.removeStickyEvent(clazz)
    }
}
