/*
 * Supplies the URL parts UrlParser builds addresses from, or null.
 */
package com.cylanix.coremodules.webview

fun interface ICoreConfigUrlProvider {
    fun getUrlComponents(): CoreConfigUrlComponents?
}
