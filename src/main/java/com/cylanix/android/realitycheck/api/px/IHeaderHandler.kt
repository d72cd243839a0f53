package com.cylanix.android.realitycheck.api.px

import okhttp3.Interceptor
import okhttp3.Request

/**
 * Public contract to handle http headers
 */
interface IHeaderHandler {

    /**
     * Adds any additional headers not injected elsewhere that your application may need.
     *
     * If not required, should be a no-op.
     */
    fun addSecurityHeaders(chain: Interceptor.Chain): Request

}
