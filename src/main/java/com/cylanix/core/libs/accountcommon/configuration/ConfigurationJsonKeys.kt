/*
 * JSON key names; calling an entry, as REGION(), returns its key string.
 */
package com.cylanix.core.libs.accountcommon.configuration

@Suppress("EnumEntryName", "EnumNaming")
enum class ConfigurationJsonKeys(private val key: String) {
    REGION("region"),
    TEXT("text");

    operator fun invoke(): String = key
}
