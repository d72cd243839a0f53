/*
 * Runs on each retry attempt made by the shared client.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder

object RetryRequestModifier : (HttpRequestRetry.ModifyRequestContext, HttpRequestBuilder) -> Unit {

    override fun invoke(context: HttpRequestRetry.ModifyRequestContext, request: HttpRequestBuilder) {
        // Every retry records a connection error and leaves the request unchanged. If a pinning
        // error is already stored, SdkStateManager ignores this update.
        SdkStateManager.setState(ConnectionState.CONNECTION_ERROR)
    }
}
