/*
 * Data class pairing a non-null state string with a ProductArea.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.flows.ProductArea

data class FDFindLicenseEvent(
    val state: String,
    val productArea: ProductArea)
