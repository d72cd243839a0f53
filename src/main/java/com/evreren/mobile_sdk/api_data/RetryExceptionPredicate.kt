/*
 * Decides whether a request that failed with an exception is retried.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder
import javax.net.ssl.SSLPeerUnverifiedException

object RetryExceptionPredicate : (HttpRequestRetry.ShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {

    /**
     * An SSLPeerUnverifiedException, which OkHttp's certificate pinner raises on a mismatch, is
     * never retried. Any other exception is retried only while
     * HttpClientHolder.isRetryCooldownOver returns true for the request.
     */
    override fun invoke(context: HttpRequestRetry.ShouldRetryContext, request: HttpRequestBuilder, cause: Throwable): Boolean =
        cause !is SSLPeerUnverifiedException && HttpClientHolder.isRetryCooldownOver(request)
}
