/*
 * Exposes CoreWebView to JavaScript as the native component "CoreWebViewBridge". The config prop
 * is converted and wrapped so that each native callback reports the view's id. Most callbacks go
 * through CoreWebViewCallbacks, but onMessage goes to the shared promise holder, and a later
 * resolvePromise prop settles that request by uuid. The reactNativeViewUUID prop records the view
 * in CoreWebViewModule's cache.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.coremodules.webview.CoreWebView
import java.lang.ref.WeakReference

class CoreWebViewViewManager(
    private val callbacks: CoreWebViewCallbacks,
    private val onMessagePromiseHolder: OnMessagePromiseHolder,
) : SimpleViewManager<CoreWebView>() {
    /**
     * Registers all six events as bubbling events whose JS handler has the same name. For example,
     * "onMessage" maps to {"phasedRegistrationNames": {"bubbled": "onMessage"}}.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            linkEventToJS("onMessage", "onMessage"),
            linkEventToJS("onUrlLoaded", "onUrlLoaded"),
            linkEventToJS("onLoadError", "onLoadError"),
            linkEventToJS("onUserInteracted", "onUserInteracted"),
            linkEventToJS("onUrlBlocked", "onUrlBlocked"),
            linkEventToJS("onPageLoadEvent", "onPageLoadEvent"),
        )
    }

    override fun getName(): String = "CoreWebViewBridge"

    @ReactProp(name = "config")
    fun setConfig(view: CoreWebView, configMap: ReadableMap) {
        val hashMap = configMap.toHashMap() as Map<String, Any>
        val config = hashMap.toCoreWebViewConfig()
        // The lambdas capture the view and read view.id only when they fire, so they report the id
        // the view has at that moment.
        val configWithCallbacks = config.copy(
            onUserInteracted = {
                callbacks.onUserInteracted(
                    viewId = view.id,
                )
            },
            onUrlBlocked = { url ->
                callbacks.onUrlBlocked(
                    viewId = view.id,
                    url = url,
                )
            },
            onLoadError = { statusCode, reason ->
                callbacks.onLoadError(
                    viewId = view.id,
                    code = statusCode,
                    url = reason,
                )
            },
            onUrlLoaded = { url ->
                callbacks.onUrlLoaded(
                    viewId = view.id,
                    url = url,
                )
            },
            onMessage = { requestID, method, params, onMessageResponse ->
                onMessagePromiseHolder.onMessage(
                    viewId = view.id,
                    topic = requestID,
                    method = method,
                    payload = params,
                    promise = onMessageResponse
                )
            },
            onPageLoadEvent = { event, url ->
                callbacks.onPageLoadEvent(
                    viewId = view.id,
                    eventName = event,
                    url = url,
                )
            }
        )
        // Each config update replaces the whole config, and the callbacks are rebuilt along with
        // it.
        view.config = configWithCallbacks
    }

    @ReactProp(name = "executeJavascript")
    fun setExecuteJavascript(view: CoreWebView, script: String) {
        // A blank or empty script is ignored.
        if (script.isNotBlank()) {
            view.executeJavascript(script)
        }
    }

    @ReactProp(name = "reactNativeViewUUID")
    fun setReactNativeViewUUID(
        view: CoreWebView,
        uuid: String
    ) {
        // The WeakReference lets a dropped view be garbage-collected even while its uuid entry
        // remains in the cache.
        CoreWebViewModule.viewUUIDCache[uuid] = WeakReference(view)
    }

    @ReactProp(name = "resolvePromise")
    fun setResolvePromise(
        view: CoreWebView,
        data: ReadableMap
    ) {
        // "uuid" and "payload" must be present; if either is missing, !! throws a
        // NullPointerException before anything is resolved.
        val uuid = data.getString("uuid")!!
        val success = data.getBoolean("success")
        val payload = data.getString("payload")!!
        onMessagePromiseHolder.resolvePromise(
            uuid = uuid,
            success = success,
            payload = payload,
        )
    }

    @ReactProp(name = "source")
    fun setSource(view: CoreWebView, source: String) {
        view.source = source
    }

    /**
     * Each React Native view instance gets its own CoreWebView, built on the themed context.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): CoreWebView {
        return CoreWebView(reactContext)
    }
}
