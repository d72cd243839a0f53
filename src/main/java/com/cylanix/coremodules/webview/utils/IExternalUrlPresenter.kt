/*
 * Declares a single call that presents a given URL string.
 */
package com.cylanix.coremodules.webview.utils

interface IExternalUrlPresenter {

    fun present(url: String)
}
