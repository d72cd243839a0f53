/*
 * Value pairing a target object with a two-argument callback and a ThreadDispatcher; data-class
 * equality compares all three.
 */
package com.cylanix.android.core

data class Subscription(val target: Any, val method: (Any, Any) -> Unit, val dispatcher: ThreadDispatcher)
