/*
 * Keeps one host and a table of normalized path keys, and routes a full link to the first key
 * whose host-plus-key text appears inside it. setHost must come first, since with no host every
 * link resolves false at once. The matched host-plus-key text is cut from the link and the
 * remainder goes to that key's handler, whose Deferred is returned as is. register refuses two
 * keys where one contains the other. initialize publishes this object in the IoC container as
 * ICoreDeepLinks.
 */
package com.cylanix.coremodules.deeplinks

import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.deeplinks.contract.LinkPath
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CoreDeepLinks(
    private val coreIoC: ICoreIoC
) : ICoreDeepLinks, ICoreDeepLinksOwner {

    companion object {
        /**
         * Built on first access and bound to the shared CoreIoC container.
         */
        val instance: CoreDeepLinks by lazy {
            CoreDeepLinks(coreIoC = CoreIoC.instance)
        }
    }

    private var currentHost: String? = null
    /**
     * Keys are stored normalized, with no surrounding whitespace or slashes.
     */
    private val paths = mutableMapOf<String, LinkPath>()

    override val host: String? get() = currentHost

    /**
     * Host and key are joined with nothing between them, so the host must supply any slash: host
     * "app.example/", key "profile" and link "app.example/profile/5" give the pair
     * ("app.example/profile", handler).
     */
    private fun getPath(link: String): Pair<String, LinkPath>? {
        val host = currentHost ?: return null
        val path = paths.entries.firstOrNull { (k, _) -> link.contains("$host$k") } ?: return null

        return Pair("$host${path.key}", path.value)
    }

    /**
     * "  /profile/ " becomes "profile"; trimming whitespace first lets the slash trim reach the
     * slashes.
     */
    private fun normalizedPath(path: String): String = path.trim().trim('/')

    override fun register(path: String, handler: LinkPath) {
        val newPath = normalizedPath(path)
        // "profile" then "profile/edit" throws here, in either order, because one contains the
        // other.
        paths.keys.forEach { existingPath ->
            // The same path registered again, as by JS after a reload, takes the new handler.
            if (existingPath != newPath && (existingPath.contains(newPath) || newPath.contains(existingPath))) {
                throw IllegalStateException("Attempting to register path with competing scopes.")
            }
        }

        paths[newPath] = handler
    }

    override fun handleLink(link: String): Deferred<Boolean> {
        val (host, path) = getPath(link) ?: return CompletableDeferred(false)

        // Continuing the getPath example, the handler receives "/5".
        return path.invoke(link.replace(host, "").trim(*charArrayOf()))
    }

    override fun setHost(host: String) {
        currentHost = host
    }

    override fun initialize() {
        try {
            // Any exception from the container is rethrown as an IllegalStateException without its
            // cause.
            coreIoC.register(ICoreDeepLinks::class.java, this)
        } catch (e: Exception) {
            throw IllegalStateException("CoreDeeplinks already initialized and registered. Please only call initialize once")
        }
    }
}
