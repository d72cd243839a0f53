/*
 * Describes a failed request; every field is optional, so any subset may be set.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.api.error.ErrorBody

data class RealityCheckFailure(
    val httpCode: Int? = null,
    val authStatus: AuthStatus? = null,
    val errorBody: ErrorBody? = null,
    val exception: Throwable? = null
)
