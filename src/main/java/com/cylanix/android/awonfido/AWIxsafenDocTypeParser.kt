/*
 * Returns the document type whose value exactly and case-sensitively equals the input, or null if
 * none matches.
 */
package com.cylanix.android.awonfido

public class AWIxsafenDocTypeParser : IAWIxsafenDocTypeParser {

    public override fun parse(document: String): AWIxsafenDocType? {
        return when (document) {
            AWIxsafenDocType.DriversLicense.value -> AWIxsafenDocType.DriversLicense
            AWIxsafenDocType.NationalIdentityCard.value -> AWIxsafenDocType.NationalIdentityCard
            else -> null
        }
    }
}
