/*
 * View helpers: one hides the soft keyboard for a view's window, the other configures a WebView's
 * settings, user agent, rendering layer and debugging from build data.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.cylanix.libs.casinogamewindowlauncher.utils.BuildConfigData

internal fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token; flag 0 passes no extra hide options.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.setupParameters(buildConfigData: BuildConfigData) {
    settings.allowContentAccess = true
    settings.allowFileAccess = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.databaseEnabled = true
    settings.loadsImagesAutomatically = true
    settings.setSupportMultipleWindows(true)
    // Appends build details to the existing agent, e.g. default + " Version/1.2.0 AppName
    // store/120" with the build's own values in those slots.
    settings.userAgentString =
        "${settings.userAgentString} Version/${buildConfigData.versionName} ${buildConfigData.userAgentAppName} ${buildConfigData.distributionMethod}/${buildConfigData.versionCode}"
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    setLayerType(View.LAYER_TYPE_HARDWARE, null)

    // Only ever turns debugging on, and the setting applies to every WebView in the app process.
    if (buildConfigData.hasDebugTools) WebView.setWebContentsDebuggingEnabled(true)
}
