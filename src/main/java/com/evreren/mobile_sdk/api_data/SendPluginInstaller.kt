package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpSend

/**
 * Lifts the HttpSend plugin's send count limit.
 */
object SendPluginInstaller : (HttpSend.Config) -> Unit {

    override fun invoke(config: HttpSend.Config) {
        with(config) {
            // Keeps HttpSend's cap from ending the unbounded retry loop early.
            maxSendCount = Integer.MAX_VALUE
        }
    }
}
