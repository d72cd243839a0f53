/*
 * Models the two possible outcomes of an ID scan and turns each into the JSON string that is
 * handed back through the caller's promise.
 */
package com.cylanix.core.libs.accountverification.incode

import org.json.JSONObject

internal sealed interface IncodeCompletionResult {
    object Completed : IncodeCompletionResult {
        /**
         * Serializes to {"result":{}}, an empty object under the result key.
         */
        override fun toJson(): String =
            JSONObject(
                mapOf(
                    "result" to mapOf<String, Any?>(),
                )
            ).toString()
    }

    data class Error(
        private val result: IncodeIDScanFailureResult,
        private val message: String,
    ) : IncodeCompletionResult {
        /**
         * Nests the failure type string and message under a failure key, e.g.
         * {"failure":{"type":"USER_EXIT","message":"User Exit"}}.
         */
        override fun toJson(): String =
            JSONObject(
                mapOf(
                    "failure" to
                        mapOf(
                            "type" to result.value,
                            "message" to message,
                        ),
                )
            ).toString()
    }

    fun toJson(): String
}
