/*
 * Declares a single call that takes a URL string and returns nothing.
 */
package com.cylanix.android.awwebview.tools

interface IExternalUrlPresenter {
    fun present(url: String): Unit
}
