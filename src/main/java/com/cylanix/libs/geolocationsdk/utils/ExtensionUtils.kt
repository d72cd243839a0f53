/*
 * Adds string shortening that keeps both ends, and null removal from maps that recurses into
 * nested maps.
 */
package com.cylanix.libs.geolocationsdk.utils

internal fun String.ellipsizeMiddle(takeFirst: Int = 5, takeLast: Int = takeFirst) =
    if (this.length > takeFirst + takeLast + "...".length) {
        take(takeFirst) + "..." + takeLast(takeLast)
    } else {
        this
    }

internal fun <K, V> Map<K, V?>.removeNull(
    recursive: Boolean = true,
    currentRecursionLevel: Int = 0,
    recursionLimit: Int = 10
): Map<K, V> =
    mapNotNull { (k, v) ->
        when {
            v == null -> null
            !recursive || v !is Map<*, *> -> k to v
            // Nested maps deeper than recursionLimit are dropped entirely rather than returned
            // with their nulls still inside.
            currentRecursionLevel >= recursionLimit -> null
            else -> {
                try {
                    val newValue = (v as Map<K, V?>).removeNull(
                        recursive = true,
                        currentRecursionLevel = currentRecursionLevel + 1,
                        recursionLimit = recursionLimit
                    )
                    // Empty nested maps are dropped
                    if (newValue.isEmpty()) null else newValue as? V
                } catch (e: ClassCastException) {
                    // A failing cast drops this entry instead of failing the whole call.
                    null
                }?.let { newValue -> k to newValue }
            }
        }
    }.toMap()
