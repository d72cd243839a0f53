/*
 * Retrofit callback that retries failed calls: on failure it asks the retry policy whether the
 * error is retriable and the counter whether attempts remain. If both agree, it re-enqueues a
 * clone of the call after a delay chosen by the policy. Otherwise it posts an OnFailedResponse on
 * the bus. Every retry passes this same instance as the callback, so one counter spans all
 * attempts of a request.
 */
package com.cylanix.android.awgeolocation.api

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.retrofit.DefaultRetryPolicy
import com.cylanix.android.awgeolocation.retrofit.ErrorBody
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.PlainAPICallback
import com.cylanix.android.awgeolocation.retrofit.RetryPolicy
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter
import com.cylanix.android.awsdkutils.eventbus.EventBus

import kotlin.jvm.JvmStatic

import retrofit2.Call

@Keep
internal class RetryAPICallback<T : Any>(
    private val retryPolicy: RetryPolicy,
    private val retryCounter: GeoUtilsRetryCounter,
    bus: EventBus,
    tag: Any? = null,
    geolocation: RequestVelveTecGeolocation? = null,
    authChecker: GeoUtilsAuthStatusChecker,
    flowIdentifier: FlowIdentifier,
    clazz: Class<T>
): PlainAPICallback<T>(bus, tag, geolocation, authChecker, flowIdentifier, clazz) {

    @Keep
    companion object {
        /**
         * The reified type parameter supplies the response class. Each callback gets a fresh
         * default policy and counter unless they are passed in, plus an auth checker created from
         * the same bus.
         */
        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(
            bus: EventBus,
            tag: Any? = null,
            geolocation: RequestVelveTecGeolocation? = null,
            flowIdentifier: FlowIdentifier,
            retryPolicy: RetryPolicy = DefaultRetryPolicy(),
            retryCounter: GeoUtilsRetryCounter = GeoUtilsRetryCounter()
        ) = RetryAPICallback(
            retryPolicy,
            retryCounter,
            bus,
            tag,
            geolocation,
            GeoUtilsAuthStatusChecker.create(bus),
            flowIdentifier,
            B::class.java
        )
    }

    /**
     * Equal only for the same runtime class, equal base-class state, and equal policy and counter;
     * hashCode combines the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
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
        responseCode: Int?,
        authStatus: GeoUtilsAuthStatus?,
        errorBody: ErrorBody?,
        throwable: Throwable?
    ) {
        // The service's own error code from the parsed body, or null when there is no body or no
        // code.
        val code = errorBody?.error?.code
        val shouldRetry = retryPolicy.canRetry(responseCode, code, throwable)
        val canRetry = retryCounter.canRetry(maxCount = retryPolicy.maxRetryCount)
        // Retrying needs both the policy's approval and a remaining attempt. A Retrofit Call can
        // be executed only once, so a clone is enqueued instead.
        if (call != null && canRetry && shouldRetry) {
            retry(call.clone())
        } else {
            // retriableFailure carries the policy's verdict, so it is true when the error was
            // retriable but the attempts ran out.
            bus.post(
                OnFailedResponse(
                    errorBody,
                    responseCode,
                    throwable,
                    authStatus,
                    tag,
                    retriableFailure = shouldRetry,
                    clazz = this.clazz,
                    requestFlowIdentifier = flowIdentifier
                )
            )
        }
    }

    /**
     * The counter is incremented first, so the delay is chosen for the attempt number that
     * includes this retry.
     */
    @VisibleForTesting
    internal fun retry(call: Call<T>) {
        retryCounter.inc()
        // Passing this as the callback routes the retried call's outcome back here, where the
        // updated counter is checked.
        call.enqueueAfter(
            this,
            retryPolicy.delayForAttemptNumber(retryCounter.attempt())
        )
    }

    override fun toString(): String {
        return "RetryAPICallback<${clazz.simpleName}>(retryPolicy=$retryPolicy, retryCounter=$retryCounter, tag=$tag)"
    }
}
