/*
 * Returns true when the string fully matches at least one pattern, and false for a null or empty
 * list.
 */
package com.cylanix.android.awwebview.reactnative

import java.util.regex.PatternSyntaxException

class RegexHelper : IRegexHelper {

    override fun doesStringMatchPatterns(string: String, patterns: ArrayList<String>?): Boolean {
        patterns?.let {
            if (it.isEmpty()) {
                return false
            }

            return it.any { pattern ->
                try {
                    string.matches(pattern.toRegex())
                } catch (ignored: PatternSyntaxException) {
                    false
                }
            }
        }
        return false
    }
}
