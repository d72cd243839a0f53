/*
 * Empty IEventEmitter implementation that only holds the React context.
 */
package com.cylanix.libs.casinogo.react

import com.facebook.react.bridge.ReactApplicationContext

internal class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter
