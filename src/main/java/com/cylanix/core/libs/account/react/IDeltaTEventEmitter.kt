/*
 * Listener counting plus payload emission for one unkeyed event stream.
 */
package com.cylanix.core.libs.account.react

interface IDeltaTEventEmitter {
    fun addListener()
    fun removeListener()
    fun hasListeners(): Boolean
    fun emitEvent(data: Any?)
}
