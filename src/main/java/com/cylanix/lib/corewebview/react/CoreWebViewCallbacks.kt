/*
 * Each callback packs its arguments into a payload map and emits it to the view with the given id,
 * under an event name that matches the method name; onUserInteracted sends no payload.
 */
package com.cylanix.lib.corewebview.react

/**
 * Forwards core webview events to the provided emitter.
 */
class CoreWebViewCallbacks(
    private val eventEmitter: IEventEmitter
) {
    fun onPageLoadEvent(
        viewId: Int,
        eventName: String,
        url: String
    ) {
        eventEmitter.emitEventToView(
            viewId,
            "onPageLoadEvent",
            mapOf("eventName" to eventName, "url" to url)
        )
    }

    fun onUserInteracted(viewId: Int) {
        eventEmitter.emitEventToView(
            viewId,
            "onUserInteracted"
        )
    }

    fun onUrlLoaded(viewId: Int, url: String) {
        eventEmitter.emitEventToView(
            viewId,
            "onUrlLoaded",
            mapOf("url" to url)
        )
    }

    fun onUrlBlocked(viewId: Int, url: String) {
        eventEmitter.emitEventToView(
            viewId,
            "onUrlBlocked",
            mapOf("url" to url)
        )
    }

    fun onLoadError(viewId: Int, code: Int, url: String?) {
        // The map is mutable so that url can be added only when it is known; a null url is left
        // out rather than sent, and the map's Any value type cannot hold null.
        val map = mutableMapOf<String, Any>("code" to code)

        if (url != null) {
            map["url"] = url
        }

        eventEmitter.emitEventToView(
            viewId,
            "onLoadError",
            map
        )
    }
}
