/*
 * Single-method factory producing a CoreWebView per Context, usable as a lambda.
 */
package com.cylanix.core.libs.accountmfa

import android.content.Context

import com.cylanix.coremodules.webview.CoreWebView

fun interface ICoreWebViewFactory {
    fun create(context: Context): CoreWebView
}
