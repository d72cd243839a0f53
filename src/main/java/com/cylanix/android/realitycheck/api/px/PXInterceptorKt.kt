@file:JvmName("PXInterceptorKt")

package com.cylanix.android.realitycheck.api.px

import okhttp3.Request

/**
 * Convenience helper for adding headers to a request. This simply appends header values, it
 * does not de-dupe the values.
 */
fun Request.appendHeaders(headers: Map<String, String>): Request {

    val newHeaders = this.headers().newBuilder()
    // add keeps any existing value under the same name, so a header can appear twice.
    headers.forEach { header -> newHeaders.add(header.key, header.value) }

    return this.newBuilder()
        .headers(newHeaders.build())
        .build()

}
