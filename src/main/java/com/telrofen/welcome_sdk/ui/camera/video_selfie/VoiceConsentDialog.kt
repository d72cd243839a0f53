package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

private var dataBytes: ByteArray = byteArrayOf()

private var counterA: Int = 824697237

private var counterB: Int = -1141920296

private val spoofThreshold: Int = 1

private var counterC: Int = -524716031

private val spoofLimit: Int = (spoofThreshold + 0x47) % 0x80

private val initialized: Unit = run {
    TextUtils.lastIndexOf("", '0')
    SystemClock.elapsedRealtimeNanos()
    TextUtils.lastIndexOf("", '0')
    View.resolveSizeAndState(0, 0, 0)
    Color.green(0)
}
