/*
 * Event that carries a license string for a state and a product area. All three fields decide
 * equality and hash, even though productArea is private and appears otherwise only in toString.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

/**
 * This event carries a license for a state and product area
 */
class FDLicenseAvailable(val license: String, val state: String, private val productArea: ProductArea) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDLicenseAvailable) return false

        if (license != other.license) return false
        if (state != other.state) return false
        // Because productArea is compared, the same license and state under two product areas give
        // two distinct events.
        if (productArea != other.productArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = license.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + productArea.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDLicenseAvailable(license=$license, state=$state, productArea=$productArea)"
    }
}
