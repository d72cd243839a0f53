/*
 * Bus contract: post events and register or unregister subscribers.
 */
package com.cylanix.android.core

interface EventBus {
    fun post(event: Any)
    fun register(subscriber: Any)
    fun isRegistered(subscriber: Any): Boolean
    fun unregister(subscriber: Any)
}
