/*
 * Base decorator that forwards post, register and unregister to a parent EventBus. Subclasses
 * override only what they change.
 */
package com.cylanix.android.awsdkutils.eventbus

abstract class BusAdapter(private val parent: EventBus): EventBus {

    override fun post(event: Any) {
        parent.post(event)
    }

    override fun register(subscriber: Any) {
        parent.register(subscriber)
    }

    override fun unregister(subscriber: Any) {
        parent.unregister(subscriber)
    }

}
