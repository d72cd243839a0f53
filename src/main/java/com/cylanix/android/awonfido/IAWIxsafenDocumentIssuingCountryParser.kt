/*
 * Parses a string into an AWIxsafenDocumentIssuingCountry, and the result may be null.
 */
package com.cylanix.android.awonfido

interface IAWIxsafenDocumentIssuingCountryParser {
    fun parse(value: String): AWIxsafenDocumentIssuingCountry?
}
