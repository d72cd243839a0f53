package com.cylanix.android.awsdkutils.eventbus

/**
 * Links a target object, the call to run on it with an event, and the dispatcher that runs it.
 */
data class Subscription(
    val target: Any,
    val method: (Any, Any) -> Unit,
    val dispatcher: ThreadDispatcher
)
