/*
 * Any lambda taking one WritableMap fits, called as callback(map).
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.bridge.WritableMap

internal fun interface Callback {
    operator fun invoke(args: WritableMap)
}
