/*
 * Lets JavaScript control CoreWebView instances by UUID, looking each one up in the shared
 * viewUUIDCache. Every method resolves the UUID to a weakly held view, then reads from it or
 * writes to it. An unknown UUID or a collected view turns setters into no-ops, makes getConfig and
 * getSource reject, and makes the cookie getters resolve empty. updateConfig rebuilds the config
 * from the JS map and reattaches the native callbacks, which report events by the view's integer
 * id.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.ICoreWebView
import java.lang.ref.WeakReference
import java.util.Collections

class CoreWebViewModule(
  reactContext: ReactApplicationContext,
  private val argsWrapper: IArgumentsWrapper,
  private val onMessagePromiseHolder: OnMessagePromiseHolder,
  private val callbacks: CoreWebViewCallbacks,
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * Views that are not CoreWebView report id -1 to every callback.
   */
  private fun getId(view: ICoreWebView): Int = (view as? CoreWebView)?.id ?: -1

  override fun getName(): String {
    return "CoreWebViewModule"
  }

  @ReactMethod
  fun executeJavascript(uuid: String, script: String) {
    viewUUIDCache[uuid]?.get()?.executeJavascript(script)
  }

  @ReactMethod
  fun getConfig(uuid: String, promise: Promise) {
    // When the view exists but its config is null, the promise resolves with null instead of
    // rejecting.
    viewUUIDCache[uuid]?.get()?.let { promise.resolve(it.config?.toMap(argsWrapper)) }
      ?: promise.reject("CoreWebViewError", "No CoreWebView found for UUID: $uuid")
  }

  @ReactMethod
  fun updateConfig(uuid: String, configMap: ReadableMap) {
    viewUUIDCache[uuid]?.get()?.also {
      // The whole config is replaced. The callbacks must be reattached on each update because the
      // JS map carries none. Each lambda captures the view, so getId runs when the event fires.
      it.config = configMap.toHashMap().toCoreWebViewConfig().copy(
        onUserInteracted = { callbacks.onUserInteracted(getId(it)) },
        onUrlBlocked = { url -> callbacks.onUrlBlocked(getId(it), url) },
        onLoadError = { code, reason -> callbacks.onLoadError(getId(it), code, reason) },
        onUrlLoaded = { url -> callbacks.onUrlLoaded(getId(it), url) },
        onMessage = { topic, method, data, deferred ->
          onMessagePromiseHolder.onMessage(getId(it), topic, method, data, deferred)
        },
        onPageLoadEvent = { eventName, url -> callbacks.onPageLoadEvent(getId(it), eventName, url) },
      )
    }
  }

  @ReactMethod
  fun updateSource(uuid: String, source: String) {
    viewUUIDCache[uuid]?.get()?.source = source
  }

  @ReactMethod
  fun getSource(uuid: String, promise: Promise) {
    // This rejects both when the view is gone and when its source is null, so the caller cannot
    // tell the two cases apart.
    viewUUIDCache[uuid]?.get()?.source?.let { promise.resolve(it) }
      ?: promise.reject("CoreWebViewError", "No CoreWebView found for UUID: $uuid")
  }

  @ReactMethod
  fun getCookies(uuid: String, promise: Promise) {
    // An unknown UUID resolves with an empty map instead of rejecting. getCookiesAsync behaves in
    // the same way.
    val argument = viewUUIDCache[uuid]?.get()?.cookies ?: emptyMap()
    promise.resolve(argsWrapper.makeNativeMap(argument))
  }

  @ReactMethod
  fun getCookiesAsync(uuid: String, promise: Promise) {
    val result = viewUUIDCache[uuid]?.get()?.cookies ?: emptyMap()
    promise.resolve(argsWrapper.makeNativeMap(result))
  }

  companion object {
    /**
     * synchronizedMap serialises each single get or put. The WeakReference does not keep a view
     * alive, so get() may return null, and every method treats that like an unknown UUID.
     */
    val viewUUIDCache: MutableMap<String, WeakReference<ICoreWebView>> =
      Collections.synchronizedMap(mutableMapOf<String, WeakReference<ICoreWebView>>())
  }
}
