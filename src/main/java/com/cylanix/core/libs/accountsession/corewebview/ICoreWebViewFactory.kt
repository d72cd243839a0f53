/*
 * Contract for creating a CoreWebView bound to a given Android Context.
 */
package com.cylanix.core.libs.accountsession.corewebview

import android.content.Context

import com.cylanix.coremodules.webview.CoreWebView

interface ICoreWebViewFactory {
    fun create(context: Context) : CoreWebView
}
