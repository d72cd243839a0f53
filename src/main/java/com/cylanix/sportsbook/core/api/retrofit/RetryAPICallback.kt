package com.cylanix.sportsbook.core.api.retrofit

import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.config.AuthStatus
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.tools.RetryCounter
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import retrofit2.Call

/**
 * A callback class supporting automatic retrying.
 */
@Keep
class RetryAPICallback<T : Any>(
    private val retryPolicy: RetryPolicy,
    private val retryCounter: RetryCounter,
    bus: EventBus,
    tag: Any? = null,
    authChecker: AuthStatusChecker,
    clazz : Class<T>
) : PlainAPICallback<T>(bus, tag, authChecker, clazz) {

    @Keep
    companion object {
        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(
            bus: EventBus,
            tag: Any? = null,
            retryPolicy: RetryPolicy = DefaultRetryPolicy(),
            retryCounter: RetryCounter = RetryCounter()
        ): RetryAPICallback<B> {
            return RetryAPICallback(
                retryPolicy = retryPolicy,
                retryCounter = retryCounter,
                bus = bus,
                tag = tag,
                authChecker = AuthStatusChecker.create(bus),
                clazz = B::class.java
            )
        }
    }

    /**
     * Report a failed web service response
     *
     * Retries the call when both the policy and the counter allow it,
     * otherwise posts an [OnFailedResponse] to the event bus
     *
     * @param call The failed call
     * @param httpCode The HTTP response code, or null
     * @param errorBody An ErrorBody that has been parsed, if any was present
     * @param exception An exception that was thrown during the call, if any
     */
    override fun processFailureResponse(
        call: Call<T>?,
        httpCode: Int?,
        authStatus : AuthStatus?,
        errorBody: ErrorBody?,
        exception: Throwable?
    ) {
        // The default policy retries if any one of the HTTP code, error body code or exception
        // qualifies.
        val canRetry = retryPolicy.canRetry(httpCode, errorBody?.error?.code, exception)
        // The retry limit comes from the policy, so the policy and the counter must both agree
        // before a retry happens.
        val canRetryCount = retryCounter.canRetry(retryPolicy.maxRetryCount)

        // Without a call there is nothing to clone, so it is reported as a failure even when a
        // retry is allowed.
        if (call != null && canRetryCount && canRetry) {
            // A Retrofit Call can be executed only once, so each retry sends a fresh copy.
            retry(call.clone())
        } else {
            // canRetry is passed on, so subscribers can tell a retryable error whose attempts ran
            // out from one that is not retryable.
            bus.post(
                OnFailedResponse(
                    errorBody = errorBody,
                    httpCode = httpCode,
                    exception = exception,
                    authStatus = authStatus,
                    tag = tag,
                    canRetry = canRetry,
                    klass = clazz
                )
            )
        }
    }

    /**
     * Retry the call
     *
     * @param call The retried call
     */
    fun retry(call: Call<T>) {
        // The counter is incremented first, so the delay is chosen for the attempt about to run.
        retryCounter.inc()
        call.enqueueAfter(this, retryPolicy.delayForAttemptNumber(retryCounter.attempt()))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals already compares bus, tag and clazz, so only the retry state is added here.
        if (!super.equals(other)) return false

        other as RetryAPICallback<*>

        if (retryPolicy != other.retryPolicy) return false
        if (retryCounter != other.retryCounter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + retryPolicy.hashCode()
        result = 31 * result + retryCounter.hashCode()
        return result
    }

    override fun toString(): String {
        val type = clazz.simpleName
        return "RetryAPICallback<$type>(retryPolicy=$retryPolicy, retryCounter=$retryCounter, tag=$tag)"
    }
}
