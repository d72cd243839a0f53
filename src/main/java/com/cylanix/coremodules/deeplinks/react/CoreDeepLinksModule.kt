/*
 * Exposes the deep-link router to React Native JavaScript through promise-based methods. register
 * wraps a JS handler id in a native handler that calls JSPathHandler, which emits an event to JS
 * and waits. JS answers through resultFromJSPathHandler, which completes that wait. handleLink
 * then resolves its JS promise from the handler's result.
 */
package com.cylanix.coremodules.deeplinks.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.coremodules.deeplinks.ICoreDeepLinksOwner
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoreDeepLinksModule(
    reactContext: ReactApplicationContext,
    private val coreDeepLinksOwner: ICoreDeepLinksOwner,
    private val coreDeepLinks: ICoreDeepLinks,
    private val coroutineScope: CoroutineScope,
    private val jsJSPathHandler: IJSPathHandler
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "CoreDeepLinksModule"
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            coreDeepLinksOwner.initialize()
            promise.resolve(null)
        } catch (e: Exception) {
            // A second initialize reaches JS as a rejection here.
            promise.reject(e)
        }
    }

    @ReactMethod
    fun setHost(host: String, promise: Promise) {
        coreDeepLinksOwner.setHost(host)
        promise.resolve(true)
    }

    @ReactMethod
    fun getHost(promise: Promise) {
        promise.resolve(coreDeepLinks.host)
    }

    @ReactMethod
    fun handleLink(link: String, promise: Promise) {
        // The promise resolves only once the handler's Deferred completes; for JS handlers, that
        // is after resultFromJSPathHandler arrives with the matching native id.
        coroutineScope.launch {
            promise.resolve(coreDeepLinksOwner.handleLink(link).await())
        }
    }

    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }

    @ReactMethod
    fun register(newPath: String, uuid: String) {
        // The JS-provided uuid is sent back in every event so JS can pick the right handler.
        coreDeepLinks.register(newPath) { path ->
            jsJSPathHandler.canHandle(path, uuid)
        }
    }

    @ReactMethod
    fun resultFromJSPathHandler(uuid: String, result: Boolean) {
        jsJSPathHandler.resultFromJS(uuid, result)
    }
}
