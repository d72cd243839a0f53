/*
 * Models the two outcomes of an ID scan, and each one renders itself as a JSON string through
 * toJson. Completed produces {"result":{"document":...}} and Error produces
 * {"failure":{"type":...,"message":...}}, using the enums' string values.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import org.json.JSONObject

sealed interface IxsafenCompletionResult {
    data class Completed(private val documentType: IxsafenDocumentType) : IxsafenCompletionResult {
        override fun toJson(): String {
            return mapOf(
                "result" to mapOf(
                    "document" to documentType.value
                )
            ).let { JSONObject(it) }.toString()
        }
    }

    data class Error(
        private val result: IxsafenIDScanFailureResult,
        private val message: String
    ) : IxsafenCompletionResult {
        override fun toJson(): String {
            return mapOf(
                "failure" to mapOf(
                    "type" to result.value,
                    "message" to message
                )
            ).let { JSONObject(it) }.toString()
        }
    }

    /**
     * The message handler completes its promise with this string.
     */
    fun toJson(): String
}
