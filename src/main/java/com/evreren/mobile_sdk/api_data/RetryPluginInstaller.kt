/*
 * Configures the retry plugin that HttpClientHolder installs on its client.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry

object RetryPluginInstaller : (HttpRequestRetry.Configuration) -> Unit {

    override fun invoke(config: HttpRequestRetry.Configuration) {
        with(config) {
            // A retry count of Integer.MAX_VALUE means the predicate on the next line is the only
            // limit. That call must come after this one, so that its predicate replaces the
            // default one.
            retryOnException(maxRetries = Integer.MAX_VALUE)
            retryOnExceptionIf(block = RetryExceptionPredicate)
            modifyRequest(RetryRequestModifier)
            delayMillis(block = RetryDelayProvider)
        }
    }
}
