/*
 * User credentials plus a flag that marks the first request after login.
 */
package com.cylanix.android.realitycheck.usecase

internal data class RequestRealityCheckAPICall(
    val userId: String,
    val userAuthToken: String,
    val firstRequestAfterLogin: Boolean
)
