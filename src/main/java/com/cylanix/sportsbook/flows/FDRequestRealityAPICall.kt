/*
 * Value object holding a user id and whether this request directly follows login.
 */
package com.cylanix.sportsbook.flows

data class FDRequestRealityAPICall(val userId: String, val firstRequestAfterLogin: Boolean)
