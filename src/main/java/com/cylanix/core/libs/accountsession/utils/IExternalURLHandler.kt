/*
 * Contract for opening a URL in a browser, implemented by ExternalURLHandler.
 */
package com.cylanix.core.libs.accountsession.utils

interface IExternalURLHandler {
    fun openUrlInBrowser(url: String)
}
