/*
 * Models the outcome of a URL scheme call as a closed hierarchy: Success, or one of several
 * Failure subtypes. Each is fixed to a status code, and each failure carries a readable message
 * built from the module, method or param names.
 */
package com.cylanix.android.awwebview.urlscheme

import com.cylanix.android.awwebview.network.StatusCode

/**
 * Represent a result returned from a [IUrlSchemeHandler]
 */
@Suppress("LateinitUsage", "UndocumentedPublicProperty")
public sealed class UrlSchemeResult private constructor(public val statusCode: StatusCode) {
    /**
     * Success state
     */
    public object Success : UrlSchemeResult(statusCode = StatusCode.OK)

    /**
     * Failure state
     */
    public sealed class Failure private constructor(
        statusCode: StatusCode,
        public val message: String,
    ) : UrlSchemeResult(statusCode) {
        public object MalformedUrl : Failure(statusCode = StatusCode.BadRequest, message = "Malformed URL")
        public data class ModuleNotFound(
            val module: String,
        ) : Failure(statusCode = StatusCode.NotFound, message = "Module '$module' not found")

        public data class MethodNotFound(
            val method: String,
        ) : Failure(statusCode = StatusCode.NotFound, message = "Method '$method' not found")

        /**
         * For example, MissingQueryParams("top-up-complete", listOf("newBalance")) gives the
         * message "Method 'top-up-complete' requires query params [newBalance]", and several names
         * are joined with ", ".
         */
        public data class MissingQueryParams(
            val method: String,
            val queryParams: List<String>,
        ) : Failure(
            statusCode = StatusCode.UnprocessableEntity,
            message = "Method '$method' requires query params [${queryParams.joinToString()}]",
        )

        /**
         * This shares UnprocessableEntity with MissingQueryParams, so telling the two apart
         * requires checking the type rather than statusCode.
         */
        public data class InvalidQueryParams(
            val method: String,
            val queryParams: List<String>,
        ) : Failure(
            statusCode = StatusCode.UnprocessableEntity,
            message = "Invalid query params [${queryParams.joinToString()}] for method '$method'",
        )
    }
}
