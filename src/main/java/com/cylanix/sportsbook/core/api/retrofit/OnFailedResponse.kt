package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.android.core.GenericBase
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import com.cylanix.sportsbook.core.config.AuthStatus
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * A failed web service response, posted on the bus by [PlainAPICallback] and [RetryAPICallback]: an
 * HTTP error with its parsed error body, or a thrown exception. [retriableFailure] tells a retryable
 * failure whose attempts ran out from one that is not retryable.
 */
class OnFailedResponse<T>(
    val errorBody: ErrorBody? = null,
    httpCode: Int? = null,
    val authStatus: AuthStatus? = null,
    val exception: Throwable? = null,
    tag: Any? = null,
    canRetry: Boolean = false,
    klass: Class<T>
) : GenericBase<T>(klass), TagProvider {
    val httpErrorCode: Int? = httpCode
    override val requestTag: Any? = tag
    val retriableFailure: Boolean = canRetry

    val isConnectionException: Boolean
        get() = exception is SocketTimeoutException || exception is ConnectException

    fun hasHTTPCode(code: Int) = httpErrorCode != null && httpErrorCode == code

    fun hasErrorCode(code: String) = errorBody?.error?.code == code

    override fun toString(): String =
        "OnFailedResponse<${clazz.simpleName}>(errorBody=$errorBody, httpErrorCode=$httpErrorCode, exception=$exception, authStatus=$authStatus, requestTag=$requestTag, retriableFailure=$retriableFailure)"
}
