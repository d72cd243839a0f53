/*
 * Implements IEventEmitter and holds the ReactApplicationContext it is built with.
 */
package com.cylanix.libs.responsiblegaming.react

import com.facebook.react.bridge.ReactApplicationContext

class EventEmitter(
    private val reactContext: ReactApplicationContext
) : IEventEmitter
