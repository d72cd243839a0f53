/*
 * Holds one mutable web view configuration in memory; it starts as null until something assigns
 * it.
 */
package com.cylanix.coremodules.webview.config

class CoreWebViewConfigStore : ICoreWebViewConfigStore {
    override var config: CoreWebViewConfig? = null
}
