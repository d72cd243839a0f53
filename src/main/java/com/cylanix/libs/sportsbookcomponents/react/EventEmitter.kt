/*
 * Implements IEventEmitter and keeps the ReactApplicationContext it receives in a private field.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.ReactApplicationContext

class EventEmitter(reactContext: ReactApplicationContext): IEventEmitter {
  private val reactContext: ReactApplicationContext = reactContext

}
