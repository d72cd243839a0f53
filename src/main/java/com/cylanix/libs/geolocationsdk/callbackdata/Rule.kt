/*
 * Parses a rule string into Known when its uppercased form equals a KnownRule's toString, and
 * otherwise keeps it as Unknown.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

import java.util.Locale

sealed class Rule {
    data class Known(val rule: KnownRule) : Rule()
    data class Unknown(val rule: String) : Rule()

    companion object {
        fun fromString(ruleString: String?): Rule {
            var rule: Rule? = null

            KnownRule.values().forEach { knownRule ->
                val knownRuleString = knownRule.toString()
                // Locale.ROOT keeps the uppercasing independent of the device locale, and a null
                // input matches nothing.
                val uppercaseString = ruleString?.uppercase(Locale.ROOT)
                if (knownRuleString == uppercaseString) {
                    rule = Known(knownRule)
                    return@forEach
                }
            }

            // Null or blank input becomes Unknown("empty_rule"), and any other unmatched input is
            // kept unchanged.
            return rule ?:
                Unknown(rule = if (ruleString != null && ruleString.isNotBlank()) ruleString else "empty_rule")
        }
    }
}
