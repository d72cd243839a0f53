/*
 * Parses a string into a Uri, giving null for null input or when parsing throws.
 */
package com.cylanix.sportsbook.core.tools

import android.net.Uri

class UriParserImp : UriParser {
    override fun parse(data: String?): Uri? {
        if (data == null) {
            return null
        }
        return try {
            Uri.parse(data)
        } catch (error: Exception) {
            null
        }
    }
}
