/*
 * Contract for a holder of a web view configuration that can be read and replaced, and may be
 * null.
 */
package com.cylanix.coremodules.webview.config

interface ICoreWebViewConfigStore {
    var config: CoreWebViewConfig?
}
