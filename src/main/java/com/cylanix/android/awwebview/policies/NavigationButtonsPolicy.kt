/*
 * Reports the WebView's back and forward availability to the use case whenever its visited history
 * changes.
 */
package com.cylanix.android.awwebview.policies

import android.webkit.WebView

import com.cylanix.android.awwebview.IAWWebViewUseCase

/**
 * A [IWebViewPolicy] to add browser-like navigation buttons.
 *
 * @see IWebViewPolicy
 */
internal class NavigationButtonsPolicy(private val useCase: IAWWebViewUseCase) : IWebViewPolicy {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // A null view is ignored, leaving the buttons unchanged.
        view?.let {
            useCase.updateNavigationButtons(it.canGoBack(), it.canGoForward())
        }
    }
}
