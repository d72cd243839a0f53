/*
 * Name, value, domain and path of one cookie; path defaults to root.
 */
package com.cylanix.bridgewebview.webview

class Cookie(
    val name: String,
    val value: String,
    val domain: String,
    val path: String = "/"
)
