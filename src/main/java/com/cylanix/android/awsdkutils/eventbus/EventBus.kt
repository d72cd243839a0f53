/*
 * Core bus contract: register and unregister subscribers, and post events to them.
 */
package com.cylanix.android.awsdkutils.eventbus

interface EventBus {
    fun register(subscriber: Any)
    fun unregister(subscriber: Any)
    fun post(event: Any)
}
