/*
 * Limits issuing countries to US and CA, and converts each to the SDK's CountryCode through an
 * exhaustive when.
 */
package com.cylanix.android.awonfido

import com.ixsafen.android.sdk.capture.utils.CountryCode

public enum class AWIxsafenDocumentIssuingCountry(private val value: String) {
    US("US"),
    CA("CA");

    internal fun toIxsafenCountry(): CountryCode {
        return when (this) {
            US -> CountryCode.US
            CA -> CountryCode.CA
        }
    }
}
