/*
 * An immutable log event that can only be created through its mutable Builder. Equality, hashing
 * and the string form all use the same five fields.
 */
package com.cylanix.coremodules.events.contract

import java.util.Objects

class Event private constructor(
    val name: String,
    val data: String?,
    val vendorTag: String?,
    val logLevel: Enum<LogLevel>,
    val isCloudLog: Boolean
) {
    class Builder {
        var name: String = ""
        var data: String? = null
        var vendorTag: String? = null
        var logLevel: Enum<LogLevel> = LogLevel.DEBUG
        var isCloudLog: Boolean = false
        /**
         * Fields left unset keep their defaults: an empty name, no data or vendor tag, DEBUG level
         * and no cloud logging.
         */
        fun build(): Event = Event(name, data, vendorTag, logLevel, isCloudLog)
    }

    /**
     * Compares field by field, so two separately built events with equal values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Event) {
            other.name == name &&
                other.data == data &&
                other.vendorTag == vendorTag &&
                other.logLevel == logLevel &&
                other.isCloudLog == isCloudLog
        } else {
            false
        }
    }

    override fun hashCode(): Int = Objects.hash(name, data, vendorTag, logLevel, isCloudLog)

    override fun toString(): String {
        return "Event(name='$name', data=$data, vendorTag=$vendorTag, logLevel=$logLevel, isCloudLog=$isCloudLog)"
    }
}
