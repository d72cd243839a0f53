/*
 * Counts a Retrofit response as usable only when it is successful and has a non-null body.
 */
package com.cylanix.sportsbook.core.api.retrofit

import retrofit2.Response

fun <T> Response<T>.isSuccessfulWithBody(): Boolean {
    return isSuccessful && body() != null
}
