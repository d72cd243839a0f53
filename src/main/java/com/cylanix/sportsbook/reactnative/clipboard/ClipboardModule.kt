package com.cylanix.sportsbook.reactnative.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * The system clipboard for JS: plain text in and out.
 */
class ClipboardModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "Clipboard"

    private val clipboard: ClipboardManager
        get() = reactApplicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @ReactMethod
    fun setString(text: String?) {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    @ReactMethod
    fun getString(promise: Promise) {
        val clip = clipboard.primaryClip
        val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(reactApplicationContext) else null
        promise.resolve(text?.toString() ?: "")
    }
}
