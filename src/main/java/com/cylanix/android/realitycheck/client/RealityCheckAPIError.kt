/*
 * Holds an optional numeric code, auth status and error body; any of them may be null.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.AuthStatus
import com.cylanix.android.realitycheck.api.error.ErrorBody

data class RealityCheckAPIError(
    val code: Int?,
    val authStatus: AuthStatus?,
    val error: ErrorBody?
)
