/*
 * Default ICoreWebViewFactory: every create call builds a new CoreWebView from the given Context.
 */
package com.cylanix.core.libs.accountcommon

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

class CoreWebViewFactory : ICoreWebViewFactory {

    override fun create(context: Context): CoreWebView {
        return CoreWebView(context)
    }
}
