/*
 * Declares a single-method factory that builds a CoreWebView from a Context.
 */
package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

internal fun interface ICoreWebViewFactory {
    fun create(context: Context): CoreWebView
}
