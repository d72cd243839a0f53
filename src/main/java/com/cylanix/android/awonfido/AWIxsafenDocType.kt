package com.cylanix.android.awonfido

/**
 * AWIxsafenDocTypeParser matches input against these strings, so changing one changes what it
 * accepts.
 */
public enum class AWIxsafenDocType(public val value: String) {
    DriversLicense("DRIVING_LICENCE"),
    NationalIdentityCard("NATIONAL_IDENTITY_CARD"),
}
