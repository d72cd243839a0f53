package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.eventbus.GenericBase
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * A failed request, posted on the bus: an HTTP error with its parsed error body, or a thrown
 * exception. Subscribers pick it by the document class [clazz].
 */
class OnFailedResponse<T>(
    val errorBody: ErrorBody? = null,
    val httpErrorCode: Int? = null,
    val exception: Throwable? = null,
    val authStatus: GeoUtilsAuthStatus? = null,
    override val requestTag: Any? = null,
    val geoRequestData: RequestGeolocation? = null,
    val retriableFailure: Boolean = false,
    val requestFlowIdentifier: FlowIdentifier,
    clazz: Class<T>
) : GenericBase<T>(clazz), TagProvider {

    fun hasHTTPCode(code: Int) = httpErrorCode != null && httpErrorCode == code

    fun hasErrorCode(code: String) = errorBody?.error?.code == code

    /** True for connect and socket timeouts and refused connections. */
    val isConnectionException: Boolean
        get() = exception is SocketTimeoutException || exception is ConnectException

    override fun toString(): String =
        "OnFailedResponse<${clazz.simpleName}>(errorBody=$errorBody, httpErrorCode=$httpErrorCode, exception=$exception, authStatus=$authStatus, requestTag=$requestTag, retriableFailure=$retriableFailure)"
}
