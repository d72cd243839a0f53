/*
 * Connects app networking to a challenge SDK reached through IPxWrapper, using the appId stored by
 * initialize. initialize must run first: setUserId, vid, getRequestHeaders and handleFailedRequest
 * all pass that appId to the wrapper. getRequestHeaders registers a URL and returns the wrapper's
 * headers. handleFailedRequest gives a failed response to the wrapper and suspends until the
 * challenge callback settles it. Most steps are logged twice: through eventLogger.emit and through
 * logEventUseCase.logEvent.
 */
package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.px.contract.Event
import com.cylanix.coremodules.px.contract.PxResult
import com.evreren.mobile_sdk.EvreRenChallengeResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BasePx(
    private val cookiesPlugin: ICookiesPlugin,
    private val wrapper: IPxWrapper,
    val eventLogger: IEventLogger,
    private val scope: CoroutineScope,
    private val logEventUseCase: LogEventUseCase,
) : IBasePx {

    /**
     * Adds "environment" to the metadata only when env is non-null; the caller in initialize
     * passes none, so only appId is sent.
     */
    private fun logFailedToInitialiseEvreRenSdk(appId: String,
                                                   env: Environment? = null){
        // The emit runs on a launched coroutine, so this method returns without waiting for it.
        scope.launch {
            val metadata = mutableMapOf("appId" to appId)
            env?.let { metadata["environment"] = env.toString() }
            eventLogger.emit(
                Event(
                    "failed-to-initialise-evreren-sdk",
                    metadata
                )
            )
        }

        // This block only scopes a second, separate metadata map for the direct, non-launched log
        // call.
        run {
            val metadata = mutableMapOf("appId" to appId)
            env?.let { metadata["environment"] = env.toString() }
            logEventUseCase.logEvent(
                "failed-to-initialise-evreren-sdk",
                metadata
            )
        }
    }

    /**
     * Holds "" until initialize runs, so wrapper calls made earlier receive an empty appId.
     */
    private var appId: String =""

    override fun initialize(
        application: Application,
        appId: String,
        enableDoctorApp: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        this.appId = appId

        // The callback's flag is the start result. The vid is pushed to the cookies plugin before
        // the caller is told the result, and this happens even when start failed.
        wrapper.start(application, appId, enableDoctorApp) {
            cookiesPlugin.setVid(vid)
            callback(it)
            if (!it){
                logFailedToInitialiseEvreRenSdk(appId)
            }
        }
    }

    override fun setUserId(userId: String?) {
        wrapper.setUserId(userId, appId)
    }

    override val vid: String
        get() = wrapper.getVid(appId)

    /**
     * The URL is registered before headers are fetched, and headers are looked up by appId only. A
     * null result is logged as the text "null".
     */
    override suspend fun getRequestHeaders(url: String): Map<String, String>? {
        wrapper.registerOutgoingUrlRequest(url, appId)
        val headers = wrapper.headersForURLRequest(appId)
        scope.launch {
            eventLogger.emit(
                Event(
                    "get-request-headers",
                    mapOf(
                        "url" to url,
                        "headers" to headers.toString()
                    )
                )
            )
        }
        logEventUseCase.logEvent(
            "get-request-headers",
            mapOf(
                "url" to url,
                "headers" to headers.toString()
            )
        )
        return headers
    }

    override suspend fun handleFailedRequest(
        statusCode: Int,
        responseBody: String,
    ) : PxResult {
        scope.launch{
            eventLogger.emit(
                Event(
                    "handle-failed-request",
                    mapOf(
                        "statusCode" to statusCode.toString(),
                        "responseBody" to responseBody
                    )
                )
            )
        }
        logEventUseCase.logEvent(
            "handle-failed-request",
            mapOf(
                "statusCode" to statusCode.toString(),
                "responseBody" to responseBody
            )
        )

        // Turns the wrapper's callback into a value this suspend function can await.
        val wasChallengeSolved = CompletableDeferred<PxResult>()

        // A false return means the wrapper found no challenge in the response. The callback may
        // run later, after this call returns.
        val stateChanged = wrapper.handleResponse(
            appId,
            responseBody
        ) {
            // Only SOLVED and CANCELLED complete the deferred; any other result leaves it pending,
            // and the await below keeps waiting.
            when (it) {
                EvreRenChallengeResult.SOLVED -> {
                    // Headers are read after solving, and null becomes an empty map, so
                    // HandledSuccessfully always holds a non-null map.
                    val headers = wrapper.headersForURLRequest(appId)
                    scope.launch {
                        eventLogger.emit(
                            Event(
                                "handle-failed-request-response-solved",
                                emptyMap()
                            )
                        )
                    }
                    logEventUseCase.logEvent(
                        "handle-failed-request-response-solved"
                    )
                    wasChallengeSolved.complete(PxResult.HandledSuccessfully(headers ?: emptyMap()))
                }

                EvreRenChallengeResult.CANCELLED -> {
                    logEventUseCase.logEvent(
                        "handle-failed-request-response-cancelled"
                    )
                    wasChallengeSolved.complete(PxResult.HandledUnsuccessfully("EvreRen challenge cancelled"))
                }

                else -> {}
            }
        }
        // With no challenge the method returns NonPxError at once and never awaits the deferred.
        if (!stateChanged) {
            logEventUseCase.logEvent("captcha-requested-failure",
                mapOf("msg" to "handleResponse is null -> No challenge")
            )
            return PxResult.NonPxError
        }
        logEventUseCase.logEvent("captcha-requested")
        eventLogger.emit(
            Event(
            "captcha-requested"
        ))
        // Suspends until a SOLVED or CANCELLED callback arrives, or until the calling coroutine is
        // cancelled.
        val waitForChallengeSolved = wasChallengeSolved.await()
        eventLogger.emit(
            Event(
            "captcha-closed"
        ))

        return waitForChallengeSolved
    }
}
