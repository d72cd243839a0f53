/*
 * A named event carrying a key-value payload, which is empty by default.
 */
package com.cylanix.coremodules.px.contract

data class Event(
    val name: String,
    val payload: Map<String, Any> = emptyMap(),
)
