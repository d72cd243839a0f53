/*
 * Contract for starting an ID scan from a token and document type, answered through an optional
 * string promise.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import kotlinx.coroutines.CompletableDeferred

interface IIxsafenIDScanOnMessageHandler {
    fun onMessage(token: String?, documentType: String?, promise: CompletableDeferred<String>?)
}
