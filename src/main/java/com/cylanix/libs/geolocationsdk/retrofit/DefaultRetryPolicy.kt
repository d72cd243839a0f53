/*
 * Decides whether a failed request may be retried and how long to wait before each attempt. A
 * retry is allowed for HTTP 5xx codes and for a fixed set of network, timeout, TLS and parse
 * exceptions; error-body codes never allow one. Delay grows by one second per attempt, up to the
 * maximum count of three by default.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.arch.utils.hasOreo
import com.google.gson.JsonParseException

import java.io.ObjectStreamException
import java.net.HttpRetryException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.channels.InterruptedByTimeoutException
import java.text.ParseException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLException

import okhttp3.internal.http2.ConnectionShutdownException

import org.apache.http.conn.ConnectTimeoutException

data class DefaultRetryPolicy(override val maxRetryCount: Int = 3) : RetryPolicy {

    /**
     * Error-body codes are ignored: every value, null included, returns false.
     */
    override fun canRetry(errorBodyCode: String?): Boolean {
        return false
    }

    override fun canRetry(httpCode: Int?): Boolean {
        // Any code from 500 to 599 inclusive is retryable; 4xx codes, other codes and null are
        // not.
        return when (httpCode) {
            in (500..599) -> true
            else -> false
        }
    }

    override fun canRetry(failure: Throwable?): Boolean {
        // The checks use is, so subclasses also count. Null, and any type not listed, returns
        // false.
        return when (failure) {
            is TimeoutException -> true
            is ConnectTimeoutException -> true
            is SocketTimeoutException -> true
            is HttpRetryException -> true
            is UnknownHostException -> true
            is ConnectionShutdownException -> true
            is ParseException -> true
            is JsonParseException -> true
            is InterruptedByTimeoutException -> hasOreo()
            is UnknownServiceException -> true
            is ObjectStreamException -> true
            is SocketException -> true
            is SSLException -> true
            is ProtocolException -> true
            else -> false
        }
    }

    // 1 second arithmetic progression
    override fun delayForAttemptNumber(attemptNumber: Int) = attemptNumber * 1000L
}
