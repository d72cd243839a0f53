/*
 * Default factory that builds a new CoreWebView from the given Context on every call.
 */
package com.cylanix.core.libs.accountsession.corewebview

import android.content.Context

import com.cylanix.coremodules.webview.CoreWebView

class CoreWebViewFactory : ICoreWebViewFactory {
    override fun create(context: Context): CoreWebView {
        return CoreWebView(context)
    }
}
