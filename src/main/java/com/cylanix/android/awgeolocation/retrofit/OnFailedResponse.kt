/*
 * Describes a failed request as an event object holding whichever of error body, HTTP status,
 * exception and auth status apply. It also carries the request tag, the VelveTec request data, a
 * retriable flag and the flow identifier. Every failure field defaults to null, and the helper
 * methods turn those nullable fields into plain true or false checks. equals and hashCode are
 * written out by hand over these fields, along with the class passed to GenericBase.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.android.awsdkutils.eventbus.GenericBase
import java.net.ConnectException
import java.net.SocketTimeoutException
import org.apache.http.conn.ConnectTimeoutException

class OnFailedResponse<T> internal constructor(
        val errorBody: ErrorBody? = null,

        val httpErrorCode: Int? = null,

        val exception: Throwable? = null,

        val authStatus: GeoUtilsAuthStatus? = null,

        override val requestTag: Any? = null,

        val velveTecRequestData: RequestVelveTecGeolocation? = null,

        val retriableFailure: Boolean = false,

        val requestFlowIdentifier: FlowIdentifier,

        clazz: Class<T>
): GenericBase<T>(clazz),
        TagProvider {

    /**
     * Returns false when no HTTP status was recorded. For example, hasHTTPCode(404) is true only
     * when httpErrorCode is 404.
     */
    fun hasHTTPCode(@HTTPStatus code: Int) = (httpErrorCode != null && httpErrorCode == code)

    /**
     * If errorBody or its error is null, the safe-call chain yields null, which never equals the
     * non-null code, so the result is false.
     */
    fun hasErrorCode(@RetrofitErrorCode code: String) = (errorBody?.error?.code == code)

    /**
     * Matches these three exception types and their subclasses. A null exception or any other type
     * gives false.
     */
    fun isConnectionException() = exception is ConnectTimeoutException
            || exception is SocketTimeoutException || exception is ConnectException

    override fun stringTag() : String? = super.stringTag()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OnFailedResponse<*>

        if (errorBody != other.errorBody) return false
        if (httpErrorCode != other.httpErrorCode) return false
        if (exception != other.exception) return false
        if (authStatus != other.authStatus) return false
        if (requestTag != other.requestTag) return false
        if (velveTecRequestData != other.velveTecRequestData) return false
        if (retriableFailure != other.retriableFailure) return false
        if (requestFlowIdentifier != other.requestFlowIdentifier) return false
        if (clazz != other.clazz) return false

        return true
    }

    /**
     * Null fields add 0, and httpErrorCode adds its own value, so 404 adds 404. Every field mixed
     * in here is also compared by equals, so objects that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + (httpErrorCode ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        result = 31 * result + (authStatus?.hashCode() ?: 0)
        result = 31 * result + (requestTag?.hashCode() ?: 0)
        result = 32 * result + (velveTecRequestData?.hashCode() ?: 0)
        result = 31 * result + retriableFailure.hashCode()
        result = 31 * result + requestFlowIdentifier.hashCode()
        result = 31 * result + super.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnFailedResponse<${clazz.simpleName}>(errorBody=$errorBody, httpErrorCode=$httpErrorCode, exception=$exception, authStatus=$authStatus, requestTag=$requestTag, velveTecRequestData=$velveTecRequestData, retriableFailure=$retriableFailure)"
    }


}
