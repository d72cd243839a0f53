/*
 * Defines two flow kinds and parses text into them case-insensitively.
 */
package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class FlowType {
    FLOW,
    WORKFLOW;

    companion object {
        private var cursor: Int = 1
        private var step: Int = 0

        @JvmStatic
        fun parse(value: String): FlowType {
            cursor = (step + 5) % 128
            // Locale.ROOT makes upper-casing independent of the device locale, so "workflow" gives
            // WORKFLOW, while an unknown name makes valueOf throw IllegalArgumentException.
            val type = valueOf(value.uppercase(Locale.ROOT))
            val next = step + 71
            cursor = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return type
        }

        @JvmStatic
        fun fromName(name: String): FlowType {
            return parse(name)
        }
    }
}
