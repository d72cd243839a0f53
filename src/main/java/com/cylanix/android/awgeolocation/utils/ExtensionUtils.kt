/*
 * String and map helpers: one shortens long strings around an ellipsis, and the other strips null
 * values from a map, optionally recursing into nested maps.
 */
package com.cylanix.android.awgeolocation.utils

internal fun String.ellipsizeMiddle(prefixLength: Int = 5, suffixLength: Int = prefixLength): String {
    val ellipsizeLength = 3
    // Only strings longer than prefix plus suffix plus 3 are shortened; with the defaults of 5 and
    // 5, a 14-character string becomes 5 characters, "...", and 5 characters, while a 13-character
    // string is returned unchanged.
    return if (this.length > prefixLength + suffixLength + ellipsizeLength)
        this.take(prefixLength) + "..." + this.takeLast(suffixLength)
    else this
}

// Nested maps are cleaned recursively (when enabled) and dropped once empty or past maxDepth
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V?>.removeNull(recursive: Boolean = true, depth: Int = 0, maxDepth: Int = 10): Map<K, V> {
    return this.mapNotNull<K, V?, Pair<K, V>> { (key, value) ->
        when (value) {
            null -> null
            else -> {
                // Non-map values, and every value when recursive is false, are kept as they are.
                if (!recursive || value !is Map<*, *>) key to value
                else {
                    if (depth < maxDepth) {
                        try {
                            ((value as Map<K, V?>).removeNull(true, depth + 1, maxDepth)).let {
                                if (it.isEmpty()) null else key to it
                            } as Pair<K, V>?
                        } catch (e: ClassCastException) {
                            // A nested map that fails the cast is dropped instead of failing the
                            // whole call.
                            null
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }.toMap()
}
