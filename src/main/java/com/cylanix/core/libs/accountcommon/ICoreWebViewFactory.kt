/*
 * Contract for producing a CoreWebView from a Context; CoreWebViewFactory implements it.
 */
package com.cylanix.core.libs.accountcommon

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

interface ICoreWebViewFactory {

    fun create(context: Context): CoreWebView
}
