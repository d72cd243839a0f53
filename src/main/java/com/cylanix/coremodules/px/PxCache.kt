/*
 * Holds the one IBasePx chosen at startup and gives it to callers once it is ready. initialize
 * stores the config and takes a fresh CompletableDeferred. With no application it completes that
 * deferred with noOpPx at once; otherwise it starts basePx and completes it with basePx or noOpPx,
 * depending on the init callback. get suspends until the deferred is completed, passes the chosen
 * object's vid to the cookies plugin, and returns that object. current gives the same result
 * without waiting, or null while initialization is still pending.
 */
package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.px.contract.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PxCache(
    private val cookiesPlugin: ICookiesPlugin,
    private val scope: CoroutineScope,
    private val basePx: IBasePx,
    private val noOpPx: IBasePx,
    internal val eventLogger: IEventLogger,
    private val logEventUseCase: LogEventUseCase
) : ICache<IBasePx> {
    private var completionHandler: CompletableDeferred<IBasePx> =
        CompletableDeferred()

    private lateinit var corePxConfig: Configuration

    private var doctorEnabled: Boolean? = null

    /**
     * Returns a completion handler as a CompletableDeferred object,
     * replacing it with a new one if requested and the current one is already completed.
     */
    private fun configureHandler(createNewIfComplete: Boolean = false): CompletableDeferred<IBasePx> {
        // The lock is on the class object, not on this instance, so every PxCache instance shares
        // it.
        return synchronized(PxCache::class.java) {
            // A handler is replaced only once it has completed, so callers already waiting in get
            // keep a deferred that initialize will still complete.
            if (createNewIfComplete && completionHandler.isCompleted) {
                completionHandler = CompletableDeferred()
                completionHandler
            } else {
                completionHandler
            }
        }
    }

    override suspend fun get(): IBasePx {
        // Wait for the IBasePx object to be available asynchronously
        val px = configureHandler().await()
        // This runs on every get, so the cookies plugin always holds the vid of whichever
        // implementation was chosen, which is empty for NoOpPx.
        cookiesPlugin.setVid(px.vid)
        // Return the IBasePx object
        return px
    }

    override fun initialize(
        enableDoctorApp: Boolean,
        application: Application?,
        config: Configuration?
    ) {
        doctorEnabled = enableDoctorApp
        // When config is null, a default with no mappings is used, and startWith and fallback are
        // set to the same id.
        corePxConfig = config ?: Configuration(
            mappings = emptyMap(),
            startWith = "YOUR_PX_APP_ID_1",
            fallback = "YOUR_PX_APP_ID_1"
        )
        // The handler is captured here so that the asynchronous callback below completes this
        // exact deferred, even if a later initialize replaces the field.
        val cachedHandler = configureHandler(true)
        if (application == null) {
            logEventUseCase.logEvent(
                "failed-to-initialise",
                mapOf("msg" to "No application, using NoOpPx")
            )
            cachedHandler.complete(noOpPx)
        } else {
            logEventUseCase.logEvent(
                "px-start-initialise",
                mapOf("config" to config.toString(), "application" to application.toString())
            )
            // Only startWith is used as the app id for initialization; the mappings and fallback
            // are not read here.
            val appId = corePxConfig.startWith
            basePx.initialize(
                application = application, appId = appId, enableDoctorApp
            ) { initSuccess ->
                if (initSuccess) {
                    // emit is launched in scope because the init callback is not a suspend
                    // function, while logEventUseCase logs directly.
                    scope.launch {
                        eventLogger.emit(
                            Event(
                                "initialise-success",
                                mapOf("msg" to "init Px succeeded, using BasePx", "appId" to appId)
                            )
                        )
                    }
                    logEventUseCase.logEvent(
                        "initialise-success",
                        mapOf("msg" to "init Px succeeded, using BasePx", "appId" to appId)
                    )
                    cachedHandler.complete(basePx)
                } else {
                    scope.launch {
                        eventLogger.emit(
                            Event(
                                "failed-to-initialise",
                                mapOf("msg" to "init Px failed, using NoOpPx", "appId" to appId)
                            )
                        )
                    }
                    logEventUseCase.logEvent(
                        "failed-to-initialise",
                        mapOf("msg" to "init Px failed, using NoOpPx", "appId" to appId)
                    )
                    cachedHandler.complete(noOpPx)
                }
            }
        }
    }

    override fun current(): IBasePx? {
        // Reading completed state does not suspend, so this is safe to poll from non-coroutine
        // code.
        return if (completionHandler.isCompleted) {
            completionHandler.getCompleted()
        } else {
            null
        }
    }
}
