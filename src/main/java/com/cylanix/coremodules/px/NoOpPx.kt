package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.px.contract.PxResult

/**
 * A no-op implementation of IBasePx.
 *
 * PxCache falls back to this implementation when there is no application
 * or when initializing Px fails.
 *
 * All methods are safe to call and return fallback values,
 * allowing the app to continue functioning without Px protection if necessary.
 */
class NoOpPx : IBasePx {
    /**
     * The logger is built once, when this instance is created, from the CoreIoC instance available
     * at that moment.
     */
    private val logEventUseCase = LogEventUseCase(CoreIoC.instance)

    /** Returns an empty vid as this implementation provides no real Px functionality */
    override val vid: String
        get() = ""

    /** Does nothing; the callback is never invoked */
    override fun initialize(
        application: Application,
        appId: String,
        enableDoctorApp: Boolean,
        callback: (Boolean) -> Unit
    ) {
    }

    /** No-op operation that safely ignores the user ID */
    override fun setUserId(userId: String?) {
    }

    /** Returns an empty map as this implementation provides no request headers */
    override suspend fun getRequestHeaders(url: String): Map<String, String> {
        // Safely return empty headers map for any URL
        logEventUseCase.logEvent("NoOpPx_get-request-headers", mapOf("url" to url))
        // Callers then add no Px headers. Each call is still logged with its url, so requests made
        // without Px can be traced.
        return emptyMap()
    }

    /** Returns NonPxError as this implementation cannot handle Px-specific responses */
    override suspend fun handleFailedRequest(statusCode: Int, responseBody: String): PxResult {
        // Always return NonPxError as this implementation doesn't process Px-specific responses
        logEventUseCase.logEvent(
            "NoOpPx_handle-failed-request",
            mapOf("responseBody" to responseBody, "result" to "NonPxError")
        )
        // Every failed response is logged, body included, and reported as NonPxError so callers
        // take their ordinary error path.
        return PxResult.NonPxError
    }
}
