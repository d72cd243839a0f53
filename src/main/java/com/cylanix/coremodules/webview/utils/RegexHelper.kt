/*
 * Checks a string against regex patterns and is true if any one fully matches; patterns that fail
 * to compile count as no match.
 */
package com.cylanix.coremodules.webview.utils

import java.util.regex.PatternSyntaxException

class RegexHelper : IRegexHelper {

    override fun doesStringMatchPatterns(string: String, patterns: List<String>): Boolean = patterns.any { pattern ->
        try {
            string.matches(pattern.toRegex())
        } catch (e: PatternSyntaxException) {
            false
        }
    }
}
