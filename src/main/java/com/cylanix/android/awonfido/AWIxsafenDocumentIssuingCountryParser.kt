/*
 * Matches the input against each constant's toString, which is its enum name because none is
 * overridden, so only "US" or "CA" parse; anything else returns null.
 */
package com.cylanix.android.awonfido

public class AWIxsafenDocumentIssuingCountryParser : IAWIxsafenDocumentIssuingCountryParser {

    public override fun parse(value: String): AWIxsafenDocumentIssuingCountry? {
        return when (value) {
            AWIxsafenDocumentIssuingCountry.US.toString() -> AWIxsafenDocumentIssuingCountry.US
            AWIxsafenDocumentIssuingCountry.CA.toString() -> AWIxsafenDocumentIssuingCountry.CA
            else -> null
        }
    }
}
