/*
 * Handles the log-event method of the analytics URL scheme. It reads eventName, vendorTag and an
 * optional data value from the query map. Valid calls go to the use case's logEvent; otherwise it
 * returns a failure that names the offending parameters. Any other method yields MethodNotFound.
 */
package com.cylanix.android.awwebview.urlscheme

import com.cylanix.android.awwebview.IIWAUseCase
import com.cylanix.android.awwebview.tools.isValidJson

/**
 * Handles `analytics/[getVersion()]/log-event?eventName=[String]&vendorTag=[String]&data=[JSON String]`
 */
internal class AnalyticsUrlSchemeModule(private val iwaUseCase: IIWAUseCase) : IUrlSchemeModule {
    override val identifier = "analytics"
    private val version = 1

    private val logEventMethod = "log-event"
    private val eventNameParam = "eventName"
    private val vendorTagParam = "vendorTag"
    private val dataParam = "data"

    override fun handle(method: String, queryParams: Map<String, String>): UrlSchemeResult =
        when (method) {
            logEventMethod -> {
                val eventName = queryParams[eventNameParam]
                val vendorTag = queryParams[vendorTagParam]
                val data = queryParams[dataParam]

                // Presence is checked first, so a missing eventName is reported as missing and
                // never as invalid, even when data is also malformed.
                if (eventName != null && vendorTag != null) {
                    // data may be omitted, but if present it must pass isValidJson. For example,
                    // eventName="", vendorTag="t", data="{" leads to InvalidQueryParams listing
                    // eventName and data.
                    if (eventName.isNotBlank() && vendorTag.isNotBlank() && (data == null || data.isValidJson())) {
                        iwaUseCase.logEvent(eventName, data, vendorTag)
                        UrlSchemeResult.Success
                    } else {
                        resultInvalidQueryParams(eventName, vendorTag, data)
                    }
                } else {
                    resultMissingQueryParams(eventName, vendorTag)
                }
            }

            else -> UrlSchemeResult.Failure.MethodNotFound(method)
        }

    /**
     * Lists only the required parameters that are null; data is never listed here because it is
     * optional.
     */
    private fun resultMissingQueryParams(eventName: String?, vendorTag: String?) = UrlSchemeResult.Failure.MissingQueryParams(
        logEventMethod,
        mutableListOf<String>()
            .apply {
                if (eventName == null) add(eventNameParam)
                if (vendorTag == null) add(vendorTagParam)
            }
    )

    private fun resultInvalidQueryParams(eventName: String, vendorTag: String, data: String?) = UrlSchemeResult.Failure.InvalidQueryParams(
        logEventMethod,
        mutableListOf<String>()
            .apply {
                if (eventName.isBlank()) add(eventNameParam)
                if (vendorTag.isBlank()) add(vendorTagParam)
                if (data != null && !data.isValidJson()) add(dataParam)
            }
    )
}
