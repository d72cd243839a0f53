/*
 * Contract for turning an optional string into an Android Uri or null.
 */
package com.cylanix.sportsbook.core.tools

import android.net.Uri

interface UriParser {
    fun parse(data: String?): Uri?
}
