/*
 * Routes calls for the "payments" module by method name. The lightbox method needs both a data and
 * a callbackPath query param; it Base64-decodes data, checks that the result is JSON, and passes
 * it to the Trustly use case. The top-up method runs only when a build flag allows it: it parses a
 * new balance and forwards it to the web view's callback. Every failure becomes a result type that
 * names the method and the params at fault. The web view is held only weakly.
 */
package com.cylanix.android.awwebview.urlscheme

import com.cylanix.android.awwebview.BuildConfig
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.tools.isValidJson
import com.cylanix.android.awwebview.trustly.ITrustlyUseCase
import io.ktor.util.decodeBase64String
import java.lang.ref.WeakReference

internal class PaymentsUrlSchemeModule(
    private val trustlyUseCase: ITrustlyUseCase,
    private val webView: WeakReference<IAWWebView>,
) : IUrlSchemeModule {
    override val identifier = "payments"
    private val version = 1

    private val launchTrustlyLightboxMethod = "launch-trustly-lightbox"
    private val dataParam = "data"
    private val callbackPathParam = "callbackPath"

    private val topUpMethod = "top-up-complete"
    private val newBalanceParam = "newBalance"

    override fun handle(method: String, queryParams: Map<String, String>): UrlSchemeResult {
        return when (method) {
            launchTrustlyLightboxMethod -> {
                val data = queryParams[dataParam]
                val callbackPath = queryParams[callbackPathParam]
                // Both params must be present. If data is present but callbackPath is absent,
                // missingQueryParams names only callbackPath.
                if (data != null && callbackPath != null) {
                    // A blank data value counts as present but invalid, so it yields
                    // InvalidQueryParams rather than MissingQueryParams.
                    if (data.isNotBlank()) {
                        try {
                            val decodedData = data.decodeBase64String()
                            if (decodedData.isValidJson()) {
                                trustlyUseCase.launchLightbox(callbackPath = callbackPath, data = decodedData)
                                UrlSchemeResult.Success
                            } else invalidQueryParams()
                        } catch (e: IllegalArgumentException) {
                            invalidQueryParams()
                        }
                    } else invalidQueryParams()
                } else missingQueryParams(data, callbackPath)
            }
            topUpMethod -> {
                // With the flag off, this method is reported exactly like an unknown method.
                if (BuildConfig.TOP_UP_FUNDS_ENABLED) {
                    handleTopUpMethod(queryParams)
                } else UrlSchemeResult.Failure.MethodNotFound(method)
            }
            else -> UrlSchemeResult.Failure.MethodNotFound(method = method)
        }
    }

    private fun handleTopUpMethod(
        queryParams: Map<String, String>,
    ): UrlSchemeResult {
        // The key is checked first, so an absent key is reported as missing. A present value that
        // does not parse as a Double, such as "abc", is reported as invalid.
        if (queryParams.containsKey(newBalanceParam).not()) {
            return UrlSchemeResult.Failure.MissingQueryParams(topUpMethod, listOf(newBalanceParam))
        }
        queryParams[newBalanceParam]
            ?.toDoubleOrNull()
            ?.let { newBalance ->
                webView.get()?.callback?.topUpComplete(newBalance = newBalance)
                return UrlSchemeResult.Success
            } ?: run {
            return UrlSchemeResult.Failure.InvalidQueryParams(topUpMethod, listOf(newBalanceParam))
        }
    }

    /**
     * Lists only the params that are null, with data first and then callbackPath.
     */
    private fun missingQueryParams(
        data: String?,
        callbackPath: String?,
    ) = UrlSchemeResult.Failure.MissingQueryParams(
        launchTrustlyLightboxMethod,
        ArrayList<String>().apply {
            if (data == null) add(dataParam)
            if (callbackPath == null) add(callbackPathParam)
        },
    )

    /**
     * This always names only data, because callbackPath is checked for presence and nothing else.
     */
    private fun invalidQueryParams() =
        UrlSchemeResult.Failure.InvalidQueryParams(launchTrustlyLightboxMethod, listOf(dataParam))
}
