package com.cylanix.android.realitycheck.api.px

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Evreren security interceptor
 */
class PXInterceptor(
    private val realityCheckPxManager: IRealityCheckPXManager,
    private val headerHandler: IHeaderHandler
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // let's append some additional headers before we send off the request
        val response = chain.proceed(headerHandler.addSecurityHeaders(chain))

        // Only a 403 that the PX manager recognises is handled, and retried just once; the retry's
        // result is returned as is.
        if (response.code() == 403) {
            if (realityCheckPxManager.isPXError(response)) {
                // Runs before the retry so the rebuilt security headers reflect the handled
                // challenge.
                realityCheckPxManager.handleResponse(
                    realityCheckPxManager.getPXError(response)
                )
                response.close()
                // append the headers anew and retry the request
                return chain.proceed(headerHandler.addSecurityHeaders(chain))
            }
        }

        return response
    }

}
