/*
 * Builder-style factory that runs the initializer on a fresh Builder, then builds the event.
 */
@file:JvmName("EventKt")

package com.cylanix.coremodules.events.contract

fun Event(initializer: Event.Builder.() -> Unit): Event {
    val builder = Event.Builder()
    initializer(builder)
    return builder.build()
}
