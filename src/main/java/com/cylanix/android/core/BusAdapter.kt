/*
 * Forwards EventBus calls to parent unless a subclass overrides them.
 */
package com.cylanix.android.core

abstract class BusAdapter (private val parent: EventBus): EventBus by parent {
}
