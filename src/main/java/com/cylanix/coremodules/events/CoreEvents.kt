/*
 * Provides a lazily created event bus singleton running on the main dispatcher. initialize
 * registers it in the IoC container and adds a web-view plugin whose posted messages are routed
 * into logEvent. logEvent republishes each event to collectors of observableEvents.
 */
package com.cylanix.coremodules.events

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class CoreEvents(
    private val coreIoC: ICoreIoC,
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val coroutineScope: CoroutineScope
) : ICoreEvents, ICoreEventsOwner {
    companion object {
        val instance: CoreEvents by lazy {
            CoreEvents(
                CoreIoC.instance,
                CoreWebViewPluginRegistry.instance,
                CoroutineScope(
                    context = Dispatchers.Main
                )
            )
        }
    }

    override fun initialize() {
      try {
          // Any failure to register is treated as a repeat call, and the error is rethrown before
          // the plugin would be added a second time.
          coreIoC.register(ICoreEvents::class.java, this)
      } catch (e1: Exception) {
          throw IllegalStateException("CoreEvents already initialized and registered. Please only call initialize once")
      }

        pluginRegistry.add(
            CoreEventsPlugin(
                logEvent = { logEvent(it) }
            )
        )
    }

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and an event sent while nothing collects is lost.
     */
    private val _observableEvents: MutableSharedFlow<Event> = MutableSharedFlow()

    override val observableEvents: Flow<Event>
        get() = _observableEvents

    override fun logEvent(event: Event) {
        // Emitting in a launched coroutine keeps callers from suspending.
        coroutineScope.launch {
            _observableEvents.emit(event)
        }
    }
}
