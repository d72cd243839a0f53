/*
 * Contract for sending a named event with a payload that may be null.
 */
package com.cylanix.libs.geolocationsdk.react

interface IEventEmitter {
    fun emitEvent(eventName: String, data: Any?)
}
