/*
 * Maps an OkHttp response, which may be null, to an AuthStatus.
 */
package com.cylanix.android.realitycheck.api

import okhttp3.Response

internal interface IAuthStatusChecker {
    fun checkResponseAuthStatus(response: Response?): AuthStatus
}
