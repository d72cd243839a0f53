/*
 * Contract for opening a URL with a context and reporting success.
 */
package com.cylanix.coremodules.webview.urlblocking

import android.content.Context

public interface PlayLinkHandler {
    public fun open(context: Context, url: String): Boolean
}
