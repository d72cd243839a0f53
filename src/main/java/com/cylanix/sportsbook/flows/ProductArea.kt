package com.cylanix.sportsbook.flows

/**
 * Identifies the different product areas in our app.
 */
enum class ProductArea(private val code: String) {
    /**
     * Each constant holds a fixed code string that only this enum can read.
     */
    Sportsbook("SB"),
    Casino("CASINO"),
    Account("ACCOUNT"),
    Unknown("UNKNOWN");

    /**
     * Empty companion lets extension functions be declared as ProductArea.name().
     */
    companion object
}
