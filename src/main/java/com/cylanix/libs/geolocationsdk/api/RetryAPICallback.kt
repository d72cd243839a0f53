package com.cylanix.libs.geolocationsdk.api

import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.retrofit.DefaultRetryPolicy
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.PlainAPICallback
import com.cylanix.libs.geolocationsdk.retrofit.RetryPolicy
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import retrofit2.Call

/**
 * RetryAPICallback does several things:
 * - on a failure it re-invokes a clone of the call if the [retryPolicy] allows it and the [retryCounter] has attempts left.
 * - it blocks before each new attempt for a delay based on the [retryPolicy] and the current [GeoUtilsRetryCounter.attempt].
 * - otherwise it publishes an [OnFailedResponse] event to the bus.
 * @see OnFailedResponse
 */
@Keep
class RetryAPICallback<T>(
    private val retryPolicy: RetryPolicy,
    private val retryCounter: GeoUtilsRetryCounter,
    bus: EventBus,
    data: Any? = null,
    originalData: RequestGeolocation? = null,
    statusChecker: GeoUtilsAuthStatusChecker,
    flowIdentifier: FlowIdentifier,
    dataClass: Class<T>,
) : PlainAPICallback<T>(bus, data, originalData, statusChecker, flowIdentifier, dataClass) {

    @Keep
    companion object {
        /**
         * constructor factory for [RetryAPICallback] that creates the default [GeoUtilsAuthStatusChecker]
         * If you wish to customise the behaviour of [GeoUtilsRetryCounter] or [RetryPolicy], then
         * make sure you hang onto the instances you pass in as mutable state must persist over successful and failed attempts.
         */
        @Keep
        @JvmStatic
        inline fun <reified B : Any> create(
            bus: EventBus,
            data: Any? = null,
            originalData: RequestGeolocation? = null,
            flowIdentifier: FlowIdentifier,
            retryPolicy: RetryPolicy = DefaultRetryPolicy(),
            retryCounter: GeoUtilsRetryCounter = GeoUtilsRetryCounter()
        ): RetryAPICallback<B> {
            // Each call to create builds a new checker. Only the policy and counter can be shared
            // between callbacks.
            val checker = GeoUtilsAuthStatusChecker.create(bus)
            return RetryAPICallback(
                retryPolicy,
                retryCounter,
                bus,
                data,
                originalData,
                checker,
                flowIdentifier,
                B::class.java
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Equality includes the policy and counter, so callbacks that share all base state but
        // hold different counter instances are not equal.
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

    override fun processFailureResponse(
        call: Call<T>,
        httpCode: Int?,
        authStatus: GeoUtilsAuthStatus?,
        errorBody: ErrorBody?,
        exception: Throwable?
    ) {
        // The code is null when there is no error body or no error in it, so the policy must
        // handle a null code.
        val distCode = errorBody?.error?.code
        val isRetryable = this.retryPolicy.canRetry(httpCode, distCode, exception)
        val canRetry = this.retryCounter.canRetry(this.retryPolicy.maxRetryCount)
        // Both checks run before branching, so the failure event still reports whether the error
        // was retryable even when no attempts are left. A null call always ends in a failure
        // event.
        if( call != null && canRetry && isRetryable) {
            // The same callback receives the result of the clone, so the counter and policy state
            // carry over to the next attempt.
            this.retry(call.clone())
        } else {
            val failedEvent = OnFailedResponse(errorBody, httpCode, exception, authStatus, data, null, isRetryable, flowIdentifier, dataClass)
            this.bus.post(failedEvent)
        }
    }

    /**
     * re-try the call after the appropriate amount of time - as defined by the [retryPolicy]
     */
    internal fun retry(call: Call<T>) {
        // Incrementing first means the delay is looked up for the attempt about to be made, not
        // for the one that just failed.
        this.retryCounter.inc()
        val blockTime = this.retryPolicy.delayForAttemptNumber(this.retryCounter.attempt())
        // The clone is enqueued from the main looper once the delay has passed; the thread that
        // delivered the failure is not held.
        call.enqueueAfter(this, blockTime)
    }

    override fun toString(): String = "RetryAPICallback<${dataClass.simpleName}>(retryPolicy=$retryPolicy, retryCounter=$retryCounter, tag=$data)"
}
