/*
 * Listener counting and event emission kept separately for each product key string.
 */
package com.cylanix.core.libs.account.react

interface ISessionEventEmitter {
    fun addListener(productKey: String)
    fun removeListener(productKey: String)
    fun hasListeners(productKey: String): Boolean
    fun emitEvent(productKey: String, data: Any?)
}
