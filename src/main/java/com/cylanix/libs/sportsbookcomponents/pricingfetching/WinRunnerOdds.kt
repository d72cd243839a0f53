/*
 * Gson-mapped odds for a winning runner: the true odds plus decimal, American and fractional
 * display forms. The fractional form is private, yet it counts in equality, hashing and text, so
 * Runner's equality depends on all of them.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

class WinRunnerOdds {

    @SerializedName("trueOdds")
    lateinit var trueOdds: TrueOdds
        private set

    @SerializedName("decimalDisplayOdds")
    lateinit var decimalDisplayOdds: DecimalDisplayOdds
        private set

    @SerializedName("americanDisplayOdds")
    lateinit var americanDisplayOdds: AmericanDisplayOdds
        private set

    @SerializedName("fractionalDisplayOdds")
    private lateinit var fractionalDisplayOdds: FractionalOdds

    /**
     * Two instances are equal only when the true odds and all three display forms match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WinRunnerOdds) return false

        // This calls TrueOdds.equals, which in turn compares its decimal and fractional odds.
        if (trueOdds != other.trueOdds) return false
        if (decimalDisplayOdds != other.decimalDisplayOdds) return false
        if (americanDisplayOdds != other.americanDisplayOdds) return false
        if (fractionalDisplayOdds != other.fractionalDisplayOdds) return false

        return true
    }

    override fun hashCode(): Int {
        // This reads every lateinit field, so a field left unset because the JSON lacked it makes
        // the call throw.
        var result = trueOdds.hashCode()
        result = 31 * result + decimalDisplayOdds.hashCode()
        result = 31 * result + americanDisplayOdds.hashCode()
        result = 31 * result + fractionalDisplayOdds.hashCode()
        return result
    }

    override fun toString(): String {
        return "WinRunnerOdds(trueOdds=$trueOdds, decimalDisplayOdds=$decimalDisplayOdds, americanDisplayOdds=$americanDisplayOdds, fractionalDisplayOdds=$fractionalDisplayOdds)"
    }
}
