/*
 * Turns a loosely typed settings map into a web view plugin whose callbacks report URL, page-load
 * and message events through an IEventEmitter. Helper parsers pull capabilities and topics out of
 * the map and drop entries with missing or wrongly typed fields. Each event callback finds the
 * view's key by scanning the merged view caches for a weak reference that still points to that
 * view. onMessage keeps any promise in a map local to the plugin under a generated UUID, and
 * resolvePromise later removes it and settles it once.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * Returns null as soon as any argument is null; otherwise it calls the closure with all three
 * values as non-null types.
 */
private fun <A, B, C, R> allNotNull(
    a: A?,
    b: B?,
    c: C?,
    closure: (A, B, C) -> R
): R? {
    for (element in arrayOf(a, b, c)) if (element == null) return null
    return closure(a!!, b!!, c!!)
}

/**
 * Returns null only when "capabilities" is absent or not a list; items that are not maps or fail
 * getCapability are skipped, and equal capabilities collapse in the set.
 */
internal fun Map<String, Any?>.getCapabilities(): Set<Capability>? =
    (this["capabilities"] as? List<*>)
        ?.mapNotNull { map -> map as? Map<String, Any> }
        ?.mapNotNull { map -> getCapability(map) }
        ?.toSet()

private fun Map<String, Any>.getTopics(): Set<String>? =
    (this["subscribedTopics"] as? List<String>)
        ?.toSet()

private fun getCapability(capabilitiesMap: Map<String, Any>): Capability? {
    // The version must be a Double, so any other numeric type drops the capability; toInt()
    // truncates, so 1.9 becomes 1.
    val version: Double? = capabilitiesMap["version"] as? Double
    val topic = capabilitiesMap.getStringFromKey("topic")
    // Only an ArrayList instance passes this cast; any other list type makes the capability null.
    val methods = capabilitiesMap["methods"] as? ArrayList<String>
    return allNotNull(version, topic, methods) { v, t, m ->
        Capability(t, v.toInt(), m.toSet())
    }
}

// Merges the shared view cache with the given one; entries of the given map win.
private fun Map<String, WeakReference<ICoreWebView>>.accumulate(): Map<String, WeakReference<ICoreWebView>> =
    CoreWebView.viewUUIDCache + this

fun Map<String, Any>.toICoreWebViewPlugin(
    pluginUUID: String,
    eventEmitter: IEventEmitter,
    viewUUIDCache: Map<String, WeakReference<ICoreWebView>>,
    uuidGenerator: IUUIDGenerator
): IReactCoreWebViewPlugin {
    // Pending promises for this plugin only, keyed by the UUID sent to JavaScript as
    // "promiseUUID".
    val promiseCache = mutableMapOf<String, CompletableDeferred<String>>()
    fun resolvePromise(uuid: String, success: Boolean, payload: String) {
        // Removing before settling means a repeated or unknown UUID does nothing.
        promiseCache.remove(uuid)?.let {
            if (success) {
                it.complete(payload)
            } else {
                // A failure becomes a cancellation that carries the payload as its message.
                it.cancel(CancellationException(payload))
            }
        }
    }
    // Cookies keep only entries whose value is a String; urlBlockList keeps only String items.
    val coreWebViewPlugin = ReactCoreWebViewPlugin(
        id = this.getStringFromKey("id") ?: "",
        cookies = (this["cookies"] as? Map<String, Any>)?.filterValues { it is String } as? Map<String, String>,
        injectedJavascript = this.getStringFromKey("injectedJavascript"),
        urlBlockList = (this["urlBlockList"] as? List<*>)?.filterIsInstance<String>(),
        onUrlBlocked = fun(coreWebView: ICoreWebView, url: String) {
            eventEmitter.emitEvent(
                eventName = "onUrlBlocked",
                data = buildMap {
                    this["pluginUUID"] = pluginUUID
                    this["url"] = url
                    // Entries of viewUUIDCache override same-key entries of the shared cache;
                    // "viewUUID" is left out when no live reference matches the view.
                    viewUUIDCache.accumulate()
                        .entries
                        .firstOrNull { it.value.get() == coreWebView }?.key?.let {
                            this["viewUUID"] = it
                        }
                }
            )
        },
        onUrlLoaded = fun(coreWebView: ICoreWebView, url: String) {
            eventEmitter.emitEvent(
                eventName = "onUrlLoaded",
                data = buildMap {
                    this["pluginUUID"] = pluginUUID
                    this["url"] = url
                    viewUUIDCache.accumulate()
                        .entries
                        .firstOrNull { it.value.get() == coreWebView }?.key?.let {
                            this["viewUUID"] = it
                        }
                }
            )
        },
        subscribedTopics = getTopics(),
        capabilities = getCapabilities(),
        onMessage = fun(
            coreWebView: ICoreWebView,
            topic: String,
            method: String,
            payload: String?,
            promise: CompletableDeferred<String>?
        ) {
            val data = buildMap {
                this["pluginUUID"] = pluginUUID
                this["topic"] = topic
                this["method"] = method

                payload?.let {
                    this["payload"] = it
                }
                // Only calls that carry a promise get a UUID, and that promise waits until
                // JavaScript answers through resolvePromise.
                promise?.let {
                    val uuid = uuidGenerator.generate()
                    this["promiseUUID"] = uuid
                    promiseCache[uuid] = it
                }
            }
            eventEmitter.emitEvent(eventName = "onMessage", data = data)
        },
        resolvePromise = ::resolvePromise,
    )
    // Any exception while reading cookie options or setting the page-load handler is swallowed,
    // and the plugin is still returned.
    runCatching {
        coreWebViewPlugin.cookiesWithOptions = this.getCookiesWithOptions() ?: emptyList()

        coreWebViewPlugin.onPageLoadEvent = { coreWebView, url, event ->
            eventEmitter.emitEvent(
                eventName = "onPageLoadEvent",
                data = buildMap {
                    this["pluginUUID"] = pluginUUID
                    this["eventName"] = event
                    this["url"] = url
                    viewUUIDCache
                        .accumulate()
                        .entries
                        .firstOrNull { it.value.get() == coreWebView }?.key?.let {
                            this["viewUUID"] = it
                        }
                }
            )
        }
    }
    return coreWebViewPlugin
}
