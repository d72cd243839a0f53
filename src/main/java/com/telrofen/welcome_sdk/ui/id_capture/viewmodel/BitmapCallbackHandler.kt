package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.s_2

// Delivers a single frame to the channel, then closes it.
internal class BitmapCallbackHandler(private val channel: s_2) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        channel.h(bitmap)
        channel.a()
    }
}
