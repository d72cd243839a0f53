/*
 * Parses a string into an AWIxsafenDocType, and the result may be null.
 */
package com.cylanix.android.awonfido

interface IAWIxsafenDocTypeParser {
    fun parse(document: String): AWIxsafenDocType?
}
