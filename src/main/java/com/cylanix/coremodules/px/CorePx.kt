/*
 * Exposes the PX module's public API by forwarding each call to the instance held by the cache,
 * with suspend work running on the shared scope. Each async method creates a CompletableDeferred,
 * launches a coroutine that awaits cache.get(), and completes the deferred with the result, so the
 * caller gets a Deferred at once. initialize must run first: it initializes the cache, then
 * registers this object with the IoC container and the cookies plugin with the WebView plugin
 * registry.
 */
package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.Event
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.px.contract.PxResult
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor

/**
 * Main entry point for the CorePx module.
 *
 * You can add the OkHttp interceptor to a client:
 *
 *     ```kotlin
 *     OkHttpClient.Builder()
 *         .addInterceptor(pxModule.pxInterceptor)
 *         .build()
 *     ```
 *
 * @constructor creates a PX Module instance.
 */
class CorePx internal constructor(
    private val ioc: ICoreIoC,
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val cookiesPlugin: ICookiesPlugin,
    private val scope: CoroutineScope,
    internal val cache: ICache<IBasePx>,
    override val events: Flow<Event>
) : ICorePxInitializer, ICorePx {
    companion object {
        /**
         * Built through the factory on first access, so every user of instance shares one scope
         * and cache.
         */
        val instance: CorePx by lazy { CorePxFactory.newCorePx() }
    }

    override fun getRequestHeadersAsync(url: String): Deferred<Map<String, String>> {
        val deferred = CompletableDeferred<Map<String, String>>()
        scope.launch {
            val base = cache.get()
            // A null header map becomes an empty map, so the deferred always completes with a map.
            deferred.complete(base.getRequestHeaders(url) ?: emptyMap())
        }
        return deferred
    }

    override fun getVid(): String {
        // Falls back to an empty string rather than waiting for the cache.
        return cache.current()?.vid ?: ""
    }

    override fun handleFailedRequestAsync(statusCode: Int, responseBody: String): Deferred<PxResult> {
        val deferred = CompletableDeferred<PxResult>()
        scope.launch {
            val base = cache.get()
            deferred.complete(base.handleFailedRequest(statusCode, responseBody))
        }
        return deferred
    }

    override val pxInterceptor: Interceptor
        get() = AutoPx(cache)

    override fun initialize(enableDoctorApp: Boolean, application: Application?, config: Configuration?) {
        cache.initialize(enableDoctorApp, application, config)

        // The cache is already initialized by this point; any exception from either registration
        // is rethrown as IllegalStateException.
        try {
            ioc.register(ICorePx::class.java, this)
            pluginRegistry.add(cookiesPlugin)
        } catch (e: Exception) {
            throw IllegalStateException("CorePx registration failed; it may already be initialized. Please only call initialize once", e)
        }
    }

    override fun setUserId(userId: String?) {
        // Returns before the user id reaches the base instance.
        scope.launch {
            cache.get().setUserId(userId)
        }
    }
}
