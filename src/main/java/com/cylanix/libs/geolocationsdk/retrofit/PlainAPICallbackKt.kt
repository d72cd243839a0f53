/*
 * Defines the success test PlainAPICallback applies: a 2xx status plus a non-null body.
 */
@file:JvmName("PlainAPICallbackKt")

package com.cylanix.libs.geolocationsdk.retrofit

import retrofit2.Response

fun <T> Response<T>.isSuccessfulWithBody(): Boolean {
    return isSuccessful && body() != null
}
