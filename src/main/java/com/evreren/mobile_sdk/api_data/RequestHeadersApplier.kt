/*
 * Passes each entry of a header map to the builder's d method, one call per key.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder

class RequestHeadersApplier(private val headers: HashMap<String, String>) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        headers.forEach { builder.d(it.key, it.value) }
    }
}
