/*
 * Turns the result of an asynchronous Retrofit request for a RealityCheckDoc into a bus event.
 * onResponse and onFailure are final and route into processSuccessfulResponse or
 * processFailureResponse, which post RealityCheckSuccess or RealityCheckFailure and log through
 * CrashLogger. Subclasses can override only these two hooks. The firstRequestAfterLogin flag is
 * carried into the success event and both log lines.
 */
package com.cylanix.android.realitycheck.api

import androidx.annotation.Keep

import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.realitycheck.api.error.ErrorBody
import com.cylanix.android.realitycheck.usecase.RealityCheckDoc

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
internal open class APICallback(
    private val bus: EventBus,
    private val authStatusChecker: IAuthStatusChecker,
    private val firstRequestAfterLogin: Boolean
) : Callback<RealityCheckDoc> {

    private val TAG = "Api Response"

    /**
     * A response counts as success only when it is in Retrofit's 2xx range and has a non-null
     * body, so the body() assertion below cannot throw; a 2xx reply without a body takes the
     * failure path.
     */
    final override fun onResponse(call: Call<RealityCheckDoc>?, response: Response<RealityCheckDoc>?) {
        if (response?.isSuccessfulWithBody() == true) {
            processSuccessfulResponse(response.body()!!)
        } else {
            // Reads the raw error body as text, or null when the response or its error body is
            // missing, and leaves parsing to ErrorBody.parse.
            val errorBody = ErrorBody.parse(response?.errorBody()?.string())
            // The status is taken from the underlying OkHttp response, so a 401 carrying a
            // recognised WWW-Authenticate scheme yields a specific AuthStatus.
            val authStatus = authStatusChecker.checkResponseAuthStatus(response?.raw())
            processFailureResponse(call, response?.code(), authStatus, errorBody)
        }
    }

    /**
     * Transport failures have no HTTP code, auth status or error body; only the throwable is
     * passed on and the other arguments keep their null defaults.
     */
    final override fun onFailure(call: Call<RealityCheckDoc>?, t: Throwable?) {
        processFailureResponse(call, exception = t)
    }

    open fun processFailureResponse(
        call: Call<RealityCheckDoc>?,
        httpCode: Int? = null,
        authStatus: AuthStatus? = null,
        errorBody: ErrorBody? = null,
        exception: Throwable? = null
    ) {
        bus.post(RealityCheckFailure(httpCode, authStatus, errorBody, exception))
        CrashLogger.get().log(TAG, "Unsuccessful response for FDRealityCheckDoc $firstRequestAfterLogin")
    }

    open fun processSuccessfulResponse(doc: RealityCheckDoc) {
        bus.post(RealityCheckSuccess(doc, firstRequestAfterLogin))
        CrashLogger.get().log(TAG, "Successful response for FDRealityCheckDoc $firstRequestAfterLogin")
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * APICallback, then compares the three constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as APICallback

        if (bus != other.bus) return false
        if (authStatusChecker != other.authStatusChecker) return false
        return firstRequestAfterLogin == other.firstRequestAfterLogin
    }

    override fun hashCode(): Int {
        var result = bus.hashCode()
        result = 31 * result + authStatusChecker.hashCode()
        result = 31 * result + firstRequestAfterLogin.hashCode()
        return result
    }

    override fun toString(): String =
        "APICallback(bus=$bus, authStatusChecker=$authStatusChecker, firstRequestAfterLogin=$firstRequestAfterLogin)"
}

/**
 * Combines Retrofit's 2xx check with a non-null body; for example a 204 reply has no body and
 * yields false.
 */
fun <T> Response<T>.isSuccessfulWithBody(): Boolean = isSuccessful && body() != null
