/*
 * Turns each Retrofit call outcome into events posted on the EventBus. onResponse splits on
 * whether the response is successful and has a body. Successes go to processSuccessfulResponse.
 * Every other response has its error body parsed and its auth status checked, then goes to
 * processFailureResponse, which transport failures from onFailure also reach. Both paths post a
 * result event carrying the request tag, the original geolocation request and the flow identifier,
 * then post a LogEvent. The reified create factory sets dataClass from the type argument.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
open class PlainAPICallback<T>(
    protected val bus: EventBus,
    protected val data: Any? = null,
    protected val originalData: RequestGeolocation? = null,
    private val statusChecker: GeoUtilsAuthStatusChecker,
    protected val flowIdentifier: FlowIdentifier,
    protected val dataClass: Class<T>
) : Callback<T> {

    /**
     * Equality uses only bus, data and dataClass, matching hashCode; callbacks that differ only in
     * originalData, flowIdentifier or statusChecker compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlainAPICallback<*>

        if (bus != other.bus) return false
        if (data != other.data) return false
        if (dataClass != other.dataClass) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal callbacks get equal hash codes;
     * a null data contributes 0.
     */
    override fun hashCode(): Int {
        var result = bus.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + dataClass.hashCode()
        return result
    }

    /**
     * Retrofit calls this when no HTTP response arrived, so only the exception is forwarded; the
     * HTTP code, auth status and error body stay null.
     */
    final override fun onFailure(
        call: Call<T>,
        t: Throwable
    ) {
        processFailureResponse(
            call = call,
            exception = t
        )
    }

    final override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        when (response.isSuccessfulWithBody()) {
            // The !! cannot throw here, because isSuccessfulWithBody has already checked that
            // body() is non-null.
            true -> processSuccessfulResponse(response.body()!!)
            false -> {
                // Reached for non-2xx codes and also for 2xx responses with a null body; in the
                // latter case errorBody() is null, so ErrorBody.parse receives null; otherwise
                // string() reads the error body once and consumes it.
                with(ErrorBody.parse(response.errorBody()?.string())) {
                    val authStatus = statusChecker.checkResponseAuthStatus(response.raw())
                    processFailureResponse(
                        call = call,
                        httpCode = response.code(),
                        authStatus = authStatus,
                        errorBody = this
                    )
                }
            }
        }
    }

    /**
     * Shared sink for both failure routes: from onFailure only exception is set, and from
     * onResponse httpCode is set while exception stays null. It is open, so an override replaces
     * both posts unless it calls super.
     */
    @SuppressWarnings("TooGenericExceptionCaught", "StringLiteralDuplication")
    internal open fun processFailureResponse(
        call: Call<T>,
        httpCode: Int? = null,
        authStatus: GeoUtilsAuthStatus? = null,
        errorBody: ErrorBody? = null,
        exception: Throwable? = null
    ) {
        bus.post(
            OnFailedResponse(
                errorBody = errorBody,
                httpErrorCode = httpCode,
                exception = exception,
                authStatus = authStatus,
                requestTag = data,
                geoRequestData = originalData,
                requestFlowIdentifier = flowIdentifier,
                clazz = dataClass
            )
        )
        // The log event follows the result event; its tag is data.toString(), which yields the
        // text null when no tag was given.
        bus.post(
            LogEvent(
                name = "ProcessFailureResponse",
                properties = mapOf("class" to dataClass.toString(), "tag" to data.toString())
            )
        )
    }

    @SuppressWarnings("TooGenericExceptionCaught", "StringLiteralDuplication")
    internal open fun processSuccessfulResponse(body: T) {
        bus.post(
            OnSuccessfulResponse(
                body = body,
                requestTag = data,
                geoRequestData = originalData,
                requestFlowIdentifier = flowIdentifier,
                clazz = dataClass
            )
        )
        bus.post(
            LogEvent(
                name = "ProcessSuccessfulResponse",
                properties = mapOf("class" to dataClass.toString())
            )
        )
    }

    /**
     * Shows only the body type's simple name, the bus and the tag, for example
     * PlainAPICallback<Foo>(bus=..., tag=null).
     */
    override fun toString(): String {
        return buildString {
            append("PlainAPICallback<")
            append(dataClass.simpleName)
            append(">")
            append("(")
            append("bus=")
            append(bus)
            append(", ")
            append("tag=")
            append(data)
            append(")")
        }
    }

    @Keep
    companion object {
        /**
         * B supplies dataClass, so callers write create<Foo>(...) without passing a Class.
         * velveTecRequestData becomes originalData, and each callback gets its own status checker
         * built from the same bus.
         */
        @Keep
        @JvmStatic
        inline fun <reified B : Any> create(
            bus: EventBus,
            data: Any? = null,
            velveTecRequestData: RequestGeolocation? = null,
            flowIdentifier: FlowIdentifier
        ): PlainAPICallback<B> {
            val statusChecker = GeoUtilsAuthStatusChecker.create(bus)
            return PlainAPICallback(
                bus = bus,
                data = data,
                originalData = velveTecRequestData,
                statusChecker = statusChecker,
                flowIdentifier = flowIdentifier,
                dataClass = B::class.java
            )
        }
    }
}
