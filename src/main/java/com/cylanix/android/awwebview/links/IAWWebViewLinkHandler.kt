package com.cylanix.android.awwebview.links

/**
 * interface to intercept web links
 */
interface IAWWebViewLinkHandler {

    /**
     * @return true if the WebView should stop handling the link
     */
    fun handleLink(url: String): Boolean

}
