/*
 * Watches history updates and tells the host app that the balance may have changed when the URL's
 * path is a deposit or withdrawal page.
 */
package com.cylanix.android.awwebview.policies

import android.webkit.WebView
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.tools.UrlObject
import java.lang.ref.WeakReference

internal class BalanceMayHaveChangedPolicy(private val webView: WeakReference<IAWWebView>) : IWebViewPolicy {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        url?.also {
            if (UrlObject.parse(it).pathComponent.isBalanceMayHaveChangedMatch()) {
                webView.get()?.callback?.balanceMayHaveChanged()
            }
        }
    }

    /**
     * Requires exact equality: "account/deposit" matches, but "account/deposit/confirm" does not.
     * A null path matches nothing.
     */
    private fun String?.isBalanceMayHaveChangedMatch() =
        this == "account/deposit" || this == "withdrawals"
}
