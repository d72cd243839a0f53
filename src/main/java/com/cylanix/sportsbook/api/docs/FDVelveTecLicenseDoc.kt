package com.cylanix.sportsbook.api.docs

import com.cylanix.utils.isInvalidOrInThePast
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * A CylaNix doc containing details about a Velvetec license
 */
class FDVelveTecLicenseDoc {
    /** the VelveTec license string */
    lateinit var license: String
        private set

    /** the date the license expires */
    @SerializedName("expiry_date")
    var expires: Date? = null
        private set

    /** the US state for which the license applies */
    lateinit var state: String
        private set

    /** the product Area code for which the license applies */
    lateinit var product: String
        private set

    fun isLicenseExpired(): Boolean {
        // expires may be null, and the nullable value is passed straight to isInvalidOrInThePast.
        return expires.isInvalidOrInThePast()
    }

    /**
     * A blank license fails before the expiry is checked. If license was never set, this throws.
     */
    fun isLicenseValid(): Boolean = (license.isNotBlank() && !isLicenseExpired())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDVelveTecLicenseDoc) return false

        if (license != other.license) return false
        if (expires != other.expires) return false
        if (state != other.state) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, using a multiplier of 31. A null
        // expiry adds 0.
        var result = license.hashCode()
        result = 31 * result + (expires?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDVelveTecLicenseDoc(license=$license, expires=$expires, state=$state, product=$product)"
    }
}
