/*
 * Receives visibility changes, where the flag may be null.
 */
package com.cylanix.coremodules.webview

interface ICoreWebViewVisibilityHandler {
    fun setVisible(isVisible: Boolean?)
}
