package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.configurations.ConfigKeys
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Holds the HttpClient instance that will be used to send the SDK's network requests.
 */
object HttpClientHolder {

    val client: HttpClient

    init {
        // A mismatched certificate fails with SSLPeerUnverifiedException, which the retry
        // predicate never retries.
        val okHttpClient = OkHttpClient.Builder()
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(
                        "*.api-host.example",
                        "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8="
                    )
                    .build()
            ).build()

        // Single client built once at object init; all requests share its retry and pinning setup.
        client = HttpClient(OkHttp) {
            install(HttpRequestRetry, RetryPluginInstaller)
            install(HttpSend, SendPluginInstaller)
            engine(OkHttpEngineConfigurer(okHttpClient))
        }
    }

    /**
     * Returns true unless the request carries a start time and the allowed retry duration
     * (5 minutes unless the request sets another) has passed since then.
     */
    fun isRetryCooldownOver(request: HttpRequestBuilder): Boolean =
        request.attributes.f(AttributeKey<Long>(ConfigKeys.keyName(1)))?.let {
            // Example: started 200,000 ms ago with the default 300,000 ms window, retrying
            // continues; at 300,000 ms it stops.
            System.currentTimeMillis() - it < (request.attributes.f(AttributeKey<Long>(ConfigKeys.keyName(3)))
                ?: 300_000L)
        } ?: true
}
