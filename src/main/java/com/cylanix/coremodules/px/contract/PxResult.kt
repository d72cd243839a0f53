/*
 * Outcome of handling a failed request: new headers, an error message, or NonPxError.
 */
package com.cylanix.coremodules.px.contract

sealed class PxResult {
    class HandledSuccessfully(val newHeaders: Map<String, String>) : PxResult()
    class HandledUnsuccessfully(val error: String) : PxResult()
    object NonPxError : PxResult()
}
