/*
 * The contract AWWebViewUseCase fulfils. The setters may be called in any order, and navigation
 * waits until a config has been set.
 */
package com.cylanix.android.awwebview

import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig

internal interface IAWWebViewUseCase {
    fun closeRequestNavigationIntercepted()
    fun onError(code: Int, reason: String?)
    fun setConfig(config: AWWebViewConfig?)
    fun setFile(file: String?)
    fun setPage(page: AWPage?)
    fun setSource(source: String?)
    fun updateNavigationButtons(canGoBack: Boolean, canGoForwards: Boolean)
}
