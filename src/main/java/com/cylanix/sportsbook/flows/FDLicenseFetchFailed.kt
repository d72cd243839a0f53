/*
 * Reports a failed license fetch: its request data plus the response's retriable flag.
 */
package com.cylanix.sportsbook.flows

data class FDLicenseFetchFailed(val data: FDLicenseFetchData, val retriableFailure: Boolean)
