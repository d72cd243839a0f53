/*
 * Exposes the core library to JavaScript as the native module "CorePxModule", with each
 * @ReactMethod delegating to the injected ICorePx, ICorePxInitializer or EventEmitter.
 * Asynchronous calls run on the shared coroutine scope and resolve their Promise with maps built
 * by the converters through the ArgumentsWrapper. initialize is the only place that starts the
 * listening use case, so no events are forwarded before it succeeds.
 */
package com.pelvenor

import android.app.Application
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.px.ICorePxInitializer
import com.cylanix.coremodules.px.contract.ICorePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PelveNorModule constructor(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: ArgumentsWrapper,
    private val eventEmitter: EventEmitter,
    private val coroutineScope: CoroutineScope,
    private val corePx: ICorePx,
    private val corePxInitializer: ICorePxInitializer,
    private val useCase: ListeningUseCase,
) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun addListener(eventName: String) {
        // The event name is ignored; only the emitter's listener count changes, and that count
        // gates every emit.
        eventEmitter.addModuleListener()
    }

    override fun getName(): String {
        // JavaScript finds the module under this string, not under the class name.
        return "CorePxModule"
    }

    @ReactMethod
    fun getRequestHeaders(url: String, promise: Promise) {
        coroutineScope.launch {
            val deferred = corePx.getRequestHeadersAsync(url)
            // Suspends the coroutine until the headers arrive, so the bridge thread that made the
            // call is not blocked.
            val result = deferred.await()
            val results = ReactMapConverter.toNativeMap(result, argumentsWrapper)
            promise.resolve(results)
        }
    }

    @ReactMethod
    fun getVid(promise: Promise) {
        promise.resolve(corePx.getVid())
    }

    @ReactMethod
    fun handleFailedRequest(
        response: String,
        responseCode: Int,
        url: String,
        promise: Promise
    ) {
        coroutineScope.launch {
            val deferred = corePx.handleFailedRequestAsync(responseCode, response)
            val result = deferred.await()
            val results = PxResultConverter.toWritableMap(result, argumentsWrapper)
            promise.resolve(results)
        }
    }

    @ReactMethod
    fun initialize(
        enableDoctorApp: Boolean,
        config: ReadableMap,
        promise: Promise
    ) {
        try {
            val configuration = ConfigurationConverter.toConfiguration(config)
            val application = reactApplicationContext.applicationContext as Application
            // configuration is null when the config map is malformed, and it is passed on
            // unchanged.
            corePxInitializer.initialize(enableDoctorApp, application, configuration)
            // Listening starts only after initialization returns without throwing.
            useCase.startListening()
            promise.resolve(null)
        } catch (e: Exception) {
            // Any exception from conversion, the Application cast or initialization becomes a
            // rejection with code "CorePx" and the exception message appended.
            promise.reject("CorePx", "Failed to initialise ${e.message}")
        }
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        eventEmitter.removeModuleListeners(count)
    }

    @ReactMethod
    fun setUserId(userId: String?) {
        corePx.setUserId(userId)
    }
}
