/*
 * Gson-mapped odds in decimal and fractional form. Only the decimal form can be read from outside,
 * but both take part in equality, hashing and text.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

class TrueOdds {

    @SerializedName("decimalOdds")
    lateinit var decimalOdds: DecimalOdds
        private set

    @SerializedName("fractionalOdds")
    private lateinit var fractionalOdds: FractionalOdds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrueOdds) return false

        if (decimalOdds != other.decimalOdds) return false
        if (fractionalOdds != other.fractionalOdds) return false

        return true
    }

    override fun hashCode(): Int {
        // Both lateinit fields must already be set by Gson, or comparing, hashing or printing
        // throws.
        var result = decimalOdds.hashCode()
        result = 31 * result + fractionalOdds.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrueOdds(decimalOdds=$decimalOdds, fractionalOdds=$fractionalOdds)"
    }
}
