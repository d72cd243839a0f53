package com.cylanix.android.realitycheck.client

/**
 * Pairs a user id with a user auth token; either may be null.
 */
data class RealityCheckSession(
    val userId: String?,
    val userAuthToken: String?
)
