/*
 * Carries a WebView file-chooser request: the result callback and its parameters, both nullable.
 */
package com.cylanix.sportsbook.events

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

data class ShowFileChooserEvent(
    val filePathCallback: ValueCallback<Array<Uri>>?,
    val fileChooserParams: WebChromeClient.FileChooserParams?,
)
