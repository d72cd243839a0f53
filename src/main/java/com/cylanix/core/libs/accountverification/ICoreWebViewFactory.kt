package com.cylanix.core.libs.accountverification

import android.content.Context

import androidx.annotation.MainThread

import com.cylanix.coremodules.webview.CoreWebView

/**
 * Interface to abstract implementation for custom configuration of [CoreWebView]
 */
public interface ICoreWebViewFactory {

    /**
     * Returns a [CoreWebView] for the given context. This will
     * be used to wrap the flow in a modal container.
     *
     * @param context The parent context of the [CoreWebView].
     *
     * @return A [CoreWebView] to be used to render the account verification flow.
     */
    @MainThread
    public fun create(context: Context): CoreWebView
}
