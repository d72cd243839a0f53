/*
 * A handler receives the link with host and path removed and resolves whether it handled it.
 */
package com.cylanix.coremodules.deeplinks.contract

import kotlinx.coroutines.Deferred

typealias LinkPath = (String) -> Deferred<Boolean>

interface ICoreDeepLinks {
    fun register(path: String, handler: LinkPath)
    val host: String?
}
