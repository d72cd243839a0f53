/*
 * Exposes a share call to JavaScript that builds a plain-text send intent from the page's title,
 * text and URL, then opens the system chooser with it.
 */
package com.cylanix.coremodules.webview.bridge

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

/**
 * @property namespace Namespace for JavaScript interface.
 */
class ShareSheetBridge(private val context: Context, private val intentFactory: IntentFactory) {

    val namespace = "Android"

    @JavascriptInterface
    fun nativeShare(title: String, text: String, url: String) {
        val sendIntent = intentFactory.createIntent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, title)
            // Text and URL are joined by one space into a single text extra, so an empty url
            // leaves a trailing space.
            putExtra(Intent.EXTRA_TEXT, "$text $url")
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent, null)
    }
}
