/*
 * Sets up top-level key fields once, when the file's class loads. The `initState` initializer
 * calls `initKeys`, makes several platform calls whose results are discarded, and then derives
 * `initState` from `initCounter`.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration

private var keyBytes: ByteArray? = null
private var keySeed: Int = 0
private var keyMask: Int = 0
private var keyOffset: Int = 0
private var initCounter: Int = 1
private var initState: Int = run {
    initKeys()
    Color.rgb(0, 0, 0)
    SystemClock.currentThreadTimeMillis()
    KeyEvent.getDeadChar(0, 0)
    ViewConfiguration.getWindowTouchSlop()
    SystemClock.elapsedRealtime()
    // `initCounter` is 1, so step is 96, which is even. No exception is thrown, and `initState`
    // becomes 96.
    val step = initCounter + 95
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    step % 128
}

private fun initKeys() {
    keyMask = 1023770217
    keyOffset = -524715959
    keySeed = 1937871847
    keyBytes = byteArrayOf()
}
