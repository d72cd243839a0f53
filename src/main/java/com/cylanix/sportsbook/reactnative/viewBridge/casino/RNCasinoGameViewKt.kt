/*
 * Touch payload that the game view logs on every WebView touch.
 */
@file:JvmName("RNCasinoGameViewKt")

package com.cylanix.sportsbook.reactnative.viewBridge.casino

internal val ON_TOUCH_EVENT = mapOf(
    "type" to "casino-game/bridge/to-react/onUserTouch"
)
