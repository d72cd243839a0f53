/*
 * Stores the React application context and adds no members beyond it.
 */
package com.cylanix.libs.aceaium.react

import com.facebook.react.bridge.ReactApplicationContext

class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {
}
