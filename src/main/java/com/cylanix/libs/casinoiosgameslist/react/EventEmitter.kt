/*
 * Implements IEventEmitter around the ReactApplicationContext handed over by
 * CasinoGamesReactPackage.
 */
package com.cylanix.libs.casinoiosgameslist.react

import com.facebook.react.bridge.ReactApplicationContext

internal class EventEmitter(
    private val reactContext: ReactApplicationContext,
) : IEventEmitter {
}
