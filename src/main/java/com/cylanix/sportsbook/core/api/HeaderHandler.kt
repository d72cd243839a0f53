/*
 * Contract for building a request with security headers added, taken from an interceptor chain.
 */
package com.cylanix.sportsbook.core.api

import okhttp3.Interceptor
import okhttp3.Request

interface HeaderHandler {
    fun addSecurityHeaders(chain: Interceptor.Chain): Request
}
