/*
 * Returns a copy of the request with every given header appended. Existing headers of the same
 * name are kept, not replaced.
 */
@file:JvmName("PXInterceptorKt")

package com.cylanix.sportsbook.core.api.tools

import okhttp3.Request

fun Request.appendHeaders(headers: Map<String, String>): Request {
    val builder = this.headers().newBuilder()
    headers.forEach { (key, value) -> builder.add(key, value) }
    return this.newBuilder().headers(builder.build()).build()
}
