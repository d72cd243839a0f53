/*
 * Bundles the refresh flag, optional state and product area of one license fetch.
 */
package com.cylanix.sportsbook.flows

data class FDLicenseFetchData(val refreshRequest: Boolean, val state: String?, val product: ProductArea)
