package com.cylanix.sportsbook.flows

/**
 * Identifies the different product areas in our app.
 */
enum class ProductArea(val code: String) {
    Sportsbook("SB"),
    Casino("CASINO"),
    Account("ACCOUNT"),
    Unknown("UNKNOWN");

    companion object {
        /** The area whose code this is; [Unknown] for none. */
        @JvmStatic
        fun fromCode(code: String?): ProductArea = values().firstOrNull { it.code == code } ?: Unknown
    }
}
