/*
 * Supported scan document types, each carrying the exact string used in requests and JSON.
 */
package com.cylanix.core.libs.accountverification.ixsafen

enum class IxsafenDocumentType(val value: String) {
    DRIVING_LICENCE("DRIVING_LICENCE"),
    NATIONAL_IDENTITY_CARD("NATIONAL_IDENTITY_CARD");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or unknown input returns null.
         */
        fun parse(string: String?): IxsafenDocumentType? {
            return entries.firstOrNull { it.value == string }
        }
    }
}
