/*
 * An immutable value type pairing a storage name and a string-to-string map with a refresh flag.
 */
package com.cylanix.sportsbook.debug

data class InjectStorageValues(
    val pot: String,
    val map: Map<String, String>,
    val shouldRefresh: Boolean
)
