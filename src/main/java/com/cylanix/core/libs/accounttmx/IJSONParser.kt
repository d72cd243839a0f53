/*
 * Abstracts turning a JSON object string into a key-value map.
 */
package com.cylanix.core.libs.accounttmx

internal interface IJSONParser {
    fun parse(data: String): Map<String, Any>
}
