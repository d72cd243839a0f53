/*
 * Native side of a request-and-reply exchange with JS path handlers.
 */
package com.cylanix.coremodules.deeplinks.react

import kotlinx.coroutines.CompletableDeferred

interface IJSPathHandler {
    fun canHandle(path: String, uuid: String): CompletableDeferred<Boolean>
    fun resultFromJS(uuid: String, result: Boolean)
}
