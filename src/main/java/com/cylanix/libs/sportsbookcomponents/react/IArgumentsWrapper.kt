/*
 * Declares the one operation through which callers obtain a WritableMap.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
  fun createMap(): WritableMap
}
