/*
 * Retrofit endpoint that ends a session by sending DELETE with the token in the path.
 */
package com.cylanix.core.libs.accountsession.network.deletesession

import retrofit2.http.DELETE
import retrofit2.http.Path

internal interface DeleteSessionApi {

    @DELETE("sessions/{authToken}")
    suspend fun delete(@Path("authToken") authToken: String)
}
