/*
 * Starts a user's reality-check request and returns no result directly.
 */
package com.cylanix.android.realitycheck.api

internal interface IAPIClient {
    fun getRealityCheck(userID: String, userAuthToken: String, firstRequestAfterLogin: Boolean)
}
