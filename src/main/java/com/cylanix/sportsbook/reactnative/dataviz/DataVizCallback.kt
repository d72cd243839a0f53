/*
 * Turns events from the native data-visualization web view into action objects that the JS side
 * receives. Each public method builds a map with a "type" string and a "payload" map. It hands
 * that map to one shared sender, which raises an "onDispatchToReact" event through
 * RCTEventEmitter. The event is addressed by the view's id, so only the component that owns that
 * view gets it. The class keeps no state of its own, so its methods can be called in any order.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.annotation.SuppressLint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.text.SimpleDateFormat
import java.util.TimeZone

class DataVizCallback(private val webView: DataVizWebview) {
    @SuppressLint("SimpleDateFormat")
    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

    /**
     * Reports a failed load with the numeric code and the message in the payload; a null message
     * is stored as is, not replaced by text.
     */
    fun loadError(
        code: Int,
        message: String?,
    ) {
        dispatchLoadError(webView, code, message)
    }

    /**
     * The flag goes into the payload for both entering and leaving fullscreen, so JS learns about
     * both changes from the same action type.
     */
    fun fullscreenEngaged(enabled: Boolean) {
        dispatchFullscreenAction(webView, enabled)
    }

    fun userInteracted() {
        dispatchUserInteracted(webView)
    }

    /**
     * The payload is an empty map, so the action type is the only thing JS can read; JS code that
     * reads "payload" still gets a map.
     */
    private fun dispatchUserInteracted(webView: DataVizWebview) {
        val action =
            Arguments.createMap().apply {
                putString("type", "viz-webview/bridge/to-react/user-interacted-action")
                putMap("payload", Arguments.createMap())
            }
        dispatchToReact(webView, action)
    }

    /**
     * Precondition: the view's context must be a ReactContext, or the cast throws
     * ClassCastException. webView.id picks which component instance receives the event.
     */
    private fun dispatchToReact(
        webView: DataVizWebview,
        to: WritableMap,
    ) {
        (webView.context as ReactContext)
            .getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(webView.id, "onDispatchToReact", to)
    }

    private fun dispatchFullscreenAction(
        webView: DataVizWebview,
        enabled: Boolean,
    ) {
        val action =
            Arguments.createMap().apply {
                putString("type", "viz-webview/bridge/to-react/fullscreen-action")
                putMap(
                    "payload",
                    Arguments.createMap().apply {
                        putBoolean("enabled", enabled)
                    },
                )
            }
        dispatchToReact(webView, action)
    }

    private fun dispatchLoadError(
        webView: DataVizWebview,
        code: Int,
        message: String?,
    ) {
        val action =
            Arguments.createMap().apply {
                putString("type", "viz-webview/bridge/to-react/load-error-action")
                putMap(
                    "payload",
                    Arguments.createMap().apply {
                        putInt("code", code)
                        putString("message", message)
                    },
                )
            }
        dispatchToReact(webView, action)
    }
}
