/*
 * Implements the IEventEmitter interface while holding the React context it was built with.
 */
package com.cylanix.coremodules.regions.react

import com.facebook.react.bridge.ReactApplicationContext

internal class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter
