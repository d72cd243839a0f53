/*
 * Contract for testing a string against a list of regex patterns, injected into each view's
 * callback.
 */
package com.cylanix.android.awwebview.reactnative

interface IRegexHelper {

    fun doesStringMatchPatterns(string: String, patterns: ArrayList<String>?): Boolean
}
