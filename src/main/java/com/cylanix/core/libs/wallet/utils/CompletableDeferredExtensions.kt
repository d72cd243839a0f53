package com.cylanix.core.libs.wallet.utils

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal fun CompletableDeferred<String>.completeWithError(
    status: ErrorStatus,
    message: String,
    paymentProvider: PaymentProvider? = null
) = completeWithJson {
    "status" to status.value
    // The paymentProvider key is written only when a provider is given; otherwise it is absent.
    paymentProvider?.let { "paymentProvider" to paymentProvider.value }
    "error" to message
}

// Collects the key/value pairs written by the block into a JSON object and completes with its text.
internal fun CompletableDeferred<String>.completeWithJson(block: JsonDslScope.() -> Unit): Boolean =
    complete(
        JSONObject(
            buildMap<String, Any?> {
                // A repeated key overwrites the earlier value. Completion returns false if the
                // deferred was already completed.
                block(object : JsonDslScope {
                    override fun String.to(value: Any?) { put(this, value) }
                })
            }
        ).toString()
    )
