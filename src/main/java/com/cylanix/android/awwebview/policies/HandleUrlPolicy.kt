package com.cylanix.android.awwebview.policies

import com.cylanix.android.awwebview.IAWWebView
import java.lang.ref.WeakReference

/**
 * Policy that calls IAWWebViewCallback.handleUrl when [shouldOverrideUrlLoading] is called on the
 *  WebViewClient.
 */
public class HandleUrlPolicy(private val webView: WeakReference<IAWWebView>) :
    IWebViewPolicy {

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return if (url == null) {
            false
        } else {
            // Only an explicit false from handleUrl overrides; a null callback or collected web
            // view lets loading continue.
            webView.get()?.callback?.handleUrl(url) == false
        }
    }
}
