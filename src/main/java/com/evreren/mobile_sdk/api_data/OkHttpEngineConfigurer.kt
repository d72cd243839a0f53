package com.evreren.mobile_sdk.api_data

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

/**
 * Uses the given OkHttpClient as the engine's preconfigured client.
 */
class OkHttpEngineConfigurer(private val client: OkHttpClient) : (OkHttpConfig) -> Unit {

    override fun invoke(config: OkHttpConfig) {
        with(config) {
            // Engine builds on this client, so its pinning settings carry over.
            preconfigured = client
        }
    }
}
