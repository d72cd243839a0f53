/*
 * Declares a check of one string against a list of patterns.
 */
package com.cylanix.coremodules.webview.utils

interface IRegexHelper {

    fun doesStringMatchPatterns(string: String, patterns: List<String>): Boolean
}
