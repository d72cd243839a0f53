/*
 * Sorts a rule string into one of the SDK's known rules, or keeps it as raw text when it matches
 * none.
 */
package com.cylanix.android.awgeolocation.callbackdata

import com.cylanix.libs.geolocationsdk.callbackdata.KnownRule

sealed class Rule {
    data class Known(val rule: KnownRule) : Rule()
    data class Unknown(
        val rule: String
    ) : Rule()

    companion object {
        fun fromString(value: String?): Rule {
            val knownRule: KnownRule? = KnownRule.values().find {
                // The input is upper-cased and compared with each constant's toString. Unmatched
                // null or blank input becomes Unknown("empty_rule").
                it.toString() == value?.uppercase()
            }
            return knownRule?.let {
                Known(it)
            } ?: Unknown(if (value.isNullOrBlank()) "empty_rule" else value)
        }
    }
}
