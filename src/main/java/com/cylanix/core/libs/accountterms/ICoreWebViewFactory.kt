/*
 * Creates a CoreWebView on demand for a given Android context.
 */
package com.cylanix.core.libs.accountterms

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

public interface ICoreWebViewFactory {
    public fun create(context: Context): CoreWebView
}
