package com.cylanix.sportsbook.webview

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The settings the app's web views share: JavaScript, DOM and database storage, windows opened by
 * script, mixed content in compatibility mode.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupParameters() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.databaseEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.setSupportMultipleWindows(true)
    settings.loadsImagesAutomatically = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
}
