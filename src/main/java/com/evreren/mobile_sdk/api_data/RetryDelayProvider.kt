/*
 * Supplies the wait between retries to the retry plugin.
 */
package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.configurations.ConfigKeys
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.util.AttributeKey

object RetryDelayProvider : (HttpRequestRetry.DelayContext, Int) -> Long {

    /**
     * Uses f on the request attributes with the key from ConfigKeys.keyName(2). A null result
     * falls back to 1000 ms, and retryCount is ignored, so every retry waits the same.
     */
    override fun invoke(context: HttpRequestRetry.DelayContext, retryCount: Int): Long =
        context.request.attributes.f(AttributeKey<Long>(ConfigKeys.keyName(2))) ?: 1000L
}
