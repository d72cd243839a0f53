/*
 * Maps a source string to the URL the view model publishes.
 */
package com.cylanix.coremodules.webview

fun interface IUrlParser {
    fun parseUrl(url: String): String
}
