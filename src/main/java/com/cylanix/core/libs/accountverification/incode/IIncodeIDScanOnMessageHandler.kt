/*
 * Contract for starting an ID scan, with the outcome delivered through the promise.
 */
package com.cylanix.core.libs.accountverification.incode

import kotlinx.coroutines.CompletableDeferred

interface IIncodeIDScanOnMessageHandler {
    fun onMessage(token: String?, apiUrl: String?, promise: CompletableDeferred<String>?)
}
