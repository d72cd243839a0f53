/*
 * Native-side control of the router: setting the host, routing links and one-time initialization.
 */
package com.cylanix.coremodules.deeplinks

import kotlinx.coroutines.Deferred

interface ICoreDeepLinksOwner {
    fun setHost(host: String)
    fun handleLink(link: String): Deferred<Boolean>
    fun initialize()
}
