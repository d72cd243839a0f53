package com.cylanix.sportsbook.core.api.retrofit

import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.AuthStatus
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base class for our web service callbacks.
 *
 * @constructor creates a new callback for the given arguments.
 *
 * @param bus the event bus the results are posted to
 * @param tag an identifier to be used for our events.
 * @param authChecker checks the response headers for the authentication status
 *
 */
@Keep
open class PlainAPICallback<T : Any>(
    protected val bus: EventBus,
    protected val tag: Any? = null,
    private val authChecker: AuthStatusChecker,
    protected val clazz : Class<T>
) : Callback<T> {
    private val TAG = "Api Response"

    @Keep
    companion object {
        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(bus: EventBus, tag: Any? = null): PlainAPICallback<B> {
            return PlainAPICallback(
                bus = bus,
                tag = tag,
                authChecker = AuthStatusChecker.create(bus),
                clazz = B::class.java
            )
        }
    }

    /**
     * Function called when an exception occurs.
     */
    final override fun onFailure(call: Call<T>?, t: Throwable?) {
        // Transport failures have no response, so the HTTP code, auth status and error body are
        // always null here.
        processFailureResponse(call, null, null,null, t)
    }

    /**
     * Function called when the server responded.
     */
    final override fun onResponse(call: Call<T>?, response: Response<T>?) {

        // A successful status with a null body falls into the failure branch, so
        // processSuccessfulResponse never receives null.
        if (response?.isSuccessfulWithBody() == true) {
            processSuccessfulResponse(
                response.body()!!
            )
        } else {
            // The error body stream can be read only once. With no response, parse receives null.
            val errorResponse: ErrorBody? = ErrorBody.parse(response?.errorBody()?.string())
            // Auth status is read from the headers only on the failure path.
            val authStatus = authChecker.checkResponseAuthStatus(response?.raw())
            processFailureResponse(
                call,
                response?.code(),
                authStatus,
                errorResponse,
                null
            )
        }
    }

    /**
     * Report a failed web service response
     *
     * Posts an [OnFailedResponse] to the event bus.
     *
     * @param call The failed call
     * @param httpCode The HTTP response code, or null
     * @param errorBody An ErrorBody that has been parsed, if any was present
     * @param exception An exception that was thrown during the call, if any
     *
     */
    open fun processFailureResponse(
        call: Call<T>?,
        httpCode: Int? = null,
        authStatus : AuthStatus? = null,
        errorBody: ErrorBody? = null,
        exception: Throwable? = null
    ) {
        // Subscribers are notified before the diagnostic event is logged.
        bus.post(
            OnFailedResponse(
                errorBody = errorBody,
                httpCode = httpCode,
                authStatus = authStatus,
                exception = exception,
                tag = tag,
                klass = clazz
            )
        )
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Unsuccessful response for $clazz $tag"),
            HandlingHint.DIAGNOSTIC
        )
    }

    /**
     * Report a successful web service response
     *
     * Posts an [OnSuccessfulResponse] to the event bus.
     *
     * @param body the parsed response from the call
     *
     */
    open fun processSuccessfulResponse(
        body: T
    ) {
        bus.post(
            OnSuccessfulResponse(
                body = body,
                tag = tag,
                clazz = clazz
            )
        )
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Successful response for $clazz $tag"),
            HandlingHint.DIAGNOSTIC
        )
    }

    /**
     * authChecker is not compared, so two callbacks from create with the same bus, tag and type
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison keeps a PlainAPICallback from ever equalling a RetryAPICallback
        // with the same fields.
        if (javaClass != other?.javaClass) return false

        other as PlainAPICallback<*>

        if (bus != other.bus) return false
        if (tag != other.tag) return false
        if (clazz != other.clazz) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal callbacks hash alike.
     */
    override fun hashCode(): Int {
        var result = bus.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + clazz.hashCode()
        return result
    }

    override fun toString(): String {
        val type = clazz.simpleName
        return "PlainAPICallback<$type>(bus=$bus, tag=${tag})"
    }

}
