/*
 * Keeps the registered webview plugins and routes bridge messages by topic. add rejects a repeated
 * plugin id or a topic that already has a responder. It then records the plugin as responder for
 * each capability topic and as subscriber for each subscribed topic in topicMap. onMessage hands a
 * message and its deferred to the topic's responder, cancelling the deferred when there is none,
 * and then calls every subscriber. The companion builds the Dagger component and exposes its
 * registry as the shared instance.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.datadog.DatadogUM
import com.cylanix.coremodules.webview.datadog.utils.LogLevel
import com.cylanix.coremodules.webview.di.DaggerSingletonComponent
import com.cylanix.coremodules.webview.di.SingletonComponent
import com.cylanix.coremodules.webview.di.SingletonModule

import java.util.Collections

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

internal class CoreWebViewPluginRegistry constructor(
        internalPlugins: Set<@JvmSuppressWildcards ICoreWebViewPlugin>,
) : ICoreWebViewPluginRegistryInternal {
    private val pluginList: MutableList<ICoreWebViewPlugin> =
            Collections.synchronizedList<ICoreWebViewPlugin>(mutableListOf<ICoreWebViewPlugin>())
    private val topicMap: MutableMap<String, OnMessageConsumers> =
            Collections.synchronizedMap<String, OnMessageConsumers>(mutableMapOf<String, OnMessageConsumers>())

    /**
     * Each injected plugin goes through the same checks as external ones, so a conflict throws
     * from the constructor.
     */
    init {
        for (plugin in internalPlugins) {
            add(plugin)
        }
    }

    override fun add(plugin: ICoreWebViewPlugin) {
        // Iterating a synchronized list needs its lock held explicitly.
        synchronized(pluginList) {
            pluginList.forEach { p ->
                if (p.id == plugin.id) {
                    DatadogUM.instance.log("Plugin unsuccessfully added | ID collision", LogLevel.ERROR,
                        mapOf("pluginID" to plugin.id))
                    throw IllegalArgumentException("Attempted to add a plugin with an id which was already added.")
                }
            }
        }

        // Catches a plugin listing one topic twice, e.g. two Capability entries for "x" with
        // versions 1 and 2: the second add returns false and add throws. All checks finish before
        // any mapping, so a rejected plugin leaves topicMap unchanged.
        val checkedTopics = mutableSetOf<String>()
        plugin.capabilities?.forEach { capability ->
            if (topicMap[capability.topic]?.responder != null || !checkedTopics.add(capability.topic)) {
                DatadogUM.instance.log("Plugin unsuccessfully added | capability with that topic already exists", LogLevel.ERROR,
                    mapOf("pluginID" to plugin.id,
                        "topicName" to capability.topic))
                throw IllegalArgumentException("Attempted to add a plugin with a capability for a topic which was already covered.")
            }
        }
        plugin.capabilities?.forEach { capability ->
            val consumers = topicMap.getOrElse(capability.topic) {
                OnMessageConsumers()
            }
            consumers.responder = plugin
            topicMap[capability.topic] = consumers
        }

        // A plugin can subscribe to a topic nobody responds to; the entry then holds subscribers
        // only.
        plugin.subscribedTopics?.forEach { topicName ->
            val consumers = topicMap.getOrElse(topicName) {
                OnMessageConsumers()
            }
            consumers.subscribers.add(plugin)
            topicMap[topicName] = consumers
        }
        // Added last, so plugins lists only fully registered plugins, in add order.
        pluginList.add(plugin)
        DatadogUM.instance.log("Successfully added plugin", LogLevel.INFO, mapOf("pluginID" to plugin.id))
    }

    /**
     * Returns a copy, so callers iterate without holding the lock.
     */
    override val plugins: List<ICoreWebViewPlugin>
        get() = pluginList.toList()

    override fun onMessage(webView: ICoreWebView, topic: String, method: String, payload: String?, deferred: CompletableDeferred<String>?) {
        val consumers = topicMap[topic]
        // A responder whose onMessage is null counts as no responder.
        val onMessage = consumers?.responder?.onMessage
        if (consumers == null || consumers.responder == null || onMessage == null) {
            if (deferred != null) {
                // Cancelling completes the promise so the caller is not left waiting. With a null
                // deferred, the message is simply not answered.
                deferred.cancel("Unable to resolve a plugin within the CoreWebViewPluginRegistry to handle this promise")
            }
        } else {
            onMessage.invoke(webView, topic, method, payload, deferred)
        }
        // Subscribers run even without a responder and always get a null deferred, so only the
        // responder can complete the promise. A plugin that both responds to and subscribes to one
        // topic is invoked twice.
        consumers?.subscribers
            ?.mapNotNull { plugin -> plugin.onMessage }
            ?.forEach { onMessageCallback -> onMessageCallback.invoke(webView, topic, method, payload, null) }
    }

    companion object {
        internal val singletonComponent: SingletonComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DaggerSingletonComponent.builder().singletonModule(SingletonModule()).build()
        }.value
        /**
         * Exposes the component's registry under the public interface, which offers only add.
         */
        val instance: ICoreWebViewPluginRegistry = singletonComponent.providePluginRegistry()
    }
}
