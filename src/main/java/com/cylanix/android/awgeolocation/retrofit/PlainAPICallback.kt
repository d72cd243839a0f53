/*
 * Turns each Retrofit call outcome into events on an event bus. Retrofit calls the final
 * onResponse or onFailure. A successful response with a body goes to processSuccessfulResponse.
 * Unsuccessful responses and transport failures go to processFailureResponse. Each process method
 * posts a result event and then a LogEvent, and subclasses may override either one. The tag,
 * request data, flow identifier and clazz given at construction are copied into every result
 * event, so subscribers can match a result to its request.
 */
package com.cylanix.android.awgeolocation.retrofit

import androidx.annotation.Keep
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awsdkutils.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.cylanix.libs.geolocationsdk.retrofit.isSuccessfulWithBody

@Keep
open class PlainAPICallback<T : Any>(
    protected val bus: EventBus,
    protected val tag: Any? = null,
    protected val velveTecRequestData: RequestVelveTecGeolocation? = null,
    private val authChecker: GeoUtilsAuthStatusChecker,
    protected val flowIdentifier: FlowIdentifier,
    protected val clazz: Class<T>
) : Callback<T> {

    /**
     * A transport failure has no HTTP code, auth status or error body, so only the throwable is
     * passed and the other arguments keep their null defaults.
     */
    final override fun onFailure(call: Call<T>, t: Throwable)
        = processFailureResponse(call = call, e = t)

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessfulWithBody()) {
            // The !! assumes that isSuccessfulWithBody returns true only when body() is non-null.
            processSuccessfulResponse(response.body()!!)
        } else {
            // The error body stream is read once here; when the response has no error body, null
            // is handed to ErrorBody.parse.
            val errorBody = ErrorBody.parse(response.errorBody()?.string())
            // The auth status is taken from the raw OkHttp response rather than from the parsed
            // error body.
            val authStatus = authChecker.checkResponseAuthStatus(response.raw())
            processFailureResponse(call, response.code(), authStatus, errorBody)
        }
    }

    /**
     * Handles non successful responses.
     *
     * @param call The call made that generated this callback
     * @param code REST call response code if any
     * @param status Authentication result
     * @param body The parsed HTTP error body
     * @param e Any throwable
     */
    internal open fun processFailureResponse(
        call: Call<T>,
        code: Int? = null,
        status: GeoUtilsAuthStatus? = null,
        body: ErrorBody? = null,
        e: Throwable? = null
    ) {
        // The result event is posted before the log event, and it carries every constructor value
        // except authChecker.
        bus.post(OnFailedResponse(
            errorBody = body,
            httpErrorCode = code,
            exception = e,
            authStatus = status,
            requestTag = tag,
            velveTecRequestData = velveTecRequestData,
            requestFlowIdentifier = flowIdentifier,
            clazz = clazz
        ))

        // A null tag is logged as the text "null", because toString is called on a nullable value.
        bus.post(LogEvent("ProcessFailureResponse", mapOf(
            "class" to clazz.toString(),
            "tag" to tag.toString()
        )))
    }

    /**
     * Handles successful responses
     */
    internal open fun processSuccessfulResponse(body: T) {
        bus.post(OnSuccessfulResponse(
            body = body,
            requestTag = tag,
            velveTecRequestData = velveTecRequestData,
            requestFlowIdentifier = flowIdentifier,
            clazz = clazz
        ))

        bus.post(LogEvent("ProcessSuccessfulResponse", mapOf(
            "class" to clazz.toString()
        )))
    }

    /**
     * Equality compares only bus, tag and clazz, so callbacks that differ only in
     * velveTecRequestData, flowIdentifier or authChecker are equal. The javaClass check keeps a
     * subclass instance from ever equalling a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlainAPICallback<*>

        if (bus != other.bus) return false
        if (tag != other.tag) return false
        if (clazz != other.clazz) return false

        return true
    }

    /**
     * The hash combines the same three fields that equals compares, using a multiplier of 31, and
     * a null tag contributes 0.
     */
    override fun hashCode(): Int {
        var result = bus.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + clazz.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlainAPICallback<${clazz.simpleName}>(bus=$bus, tag=$tag)"
    }

    @Keep
    companion object {

        /**
         * The reified type argument supplies clazz; for example, create<Foo>(bus, flowIdentifier =
         * f) sets clazz to Foo::class.java and builds a new auth checker on the same bus.
         */
        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(
            bus: EventBus,
            tag: Any? = null,
            geolocation: RequestVelveTecGeolocation? = null,
            flowIdentifier: FlowIdentifier
        ) = PlainAPICallback(
            bus = bus,
            tag = tag,
            velveTecRequestData = geolocation,
            authChecker = GeoUtilsAuthStatusChecker.create(bus),
            flowIdentifier = flowIdentifier,
            clazz = B::class.java
        )
    }
}
