/*
 * A Gson-mapped model of one runner from a market response. Gson fills the fields by their JSON
 * names, and other code can only read them. Equality, hashing and text cover all five fields.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

class Runner {

    @SerializedName("handicap")
    var handicap: Float = 0f
        private set

    @SerializedName("runnerOrder")
    var runnerOrder: Int = 0
        private set

    /**
     * Gson sets this by reflection. If the JSON leaves it out, reading it in equals, hashCode or
     * toString throws UninitializedPropertyAccessException.
     */
    @SerializedName("runnerStatus")
    lateinit var runnerStatus: String
        private set

    @SerializedName("selectionId")
    var selectionId: Long = 0
        private set

    /**
     * This is null when the JSON has no odds. Equals and hashCode treat null as an ordinary value,
     * and hashCode uses 0 for it.
     */
    @SerializedName("winRunnerOdds")
    var winRunnerOdds: WinRunnerOdds? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Runner) return false

        if (selectionId != other.selectionId) return false
        if (runnerOrder != other.runnerOrder) return false
        // compareTo is used instead of == to match Float.hashCode. NaN equals NaN, while 0.0f and
        // -0.0f differ.
        if (handicap.compareTo(other.handicap) != 0) return false
        if (runnerStatus != other.runnerStatus) return false
        if (winRunnerOdds != other.winRunnerOdds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectionId.hashCode()
        result = 31 * result + runnerOrder.hashCode()
        result = 31 * result + handicap.hashCode()
        result = 31 * result + runnerStatus.hashCode()
        result = 31 * result + (winRunnerOdds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Runner(selectionId=$selectionId, runnerOrder=$runnerOrder, handicap=$handicap, runnerStatus=$runnerStatus, winRunnerOdds=$winRunnerOdds)"
    }
}
