/*
 * License request described by a reason, an optional state and a product area. Equality and hash
 * cover all three and treat a null state as an ordinary value.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

/**
 * Provides the request information for a license
 */
class FDRequestLicense(val reason: LicenseRequestReason, val state: String?, val productArea: ProductArea) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDRequestLicense) return false

        if (reason != other.reason) return false
        // state is nullable; two requests whose states are both null compare equal here.
        if (state != other.state) return false
        if (productArea != other.productArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        // A null state adds 0, which matches the equals rule that two nulls are equal.
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + productArea.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDRequestLicense(reason=$reason, state=$state, productArea=$productArea)"
    }
}
