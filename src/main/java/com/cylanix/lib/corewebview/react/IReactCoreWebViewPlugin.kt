/*
 * A plugin that can also settle a pending message promise, given its UUID, a success flag and a
 * payload.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

interface IReactCoreWebViewPlugin : ICoreWebViewPlugin {
    val resolvePromise: (String, Boolean, String) -> Unit
}
