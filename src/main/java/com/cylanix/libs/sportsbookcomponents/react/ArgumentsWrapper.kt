/*
 * Creates React Native writable maps by delegating to Arguments.createMap, behind
 * IArgumentsWrapper.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class ArgumentsWrapper: IArgumentsWrapper{
  override fun createMap(): WritableMap {
    return Arguments.createMap()
  }
}
