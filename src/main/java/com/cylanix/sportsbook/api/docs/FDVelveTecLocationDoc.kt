package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * A CylaNix doc containing response details from a validity check against velvetec
 * about a location per IP address
 */
class FDVelveTecLocationDoc {
    /** the velvetec transaction ID for this location check request */
    @SerializedName("gc_transaction_id")
    lateinit var transactionId: String
        private set

    /** the result of the velvetec call sent to the FD server */
    var result: Boolean = false
        private set

    /** the date the location result expires */
    var expires: Date? = null
        private set

    /** the interval to geolocate */
    @SerializedName("geolocate_in")
    var geolocateIn: Int? = null
        private set

    /** the US state code associated with the object */
    var state: String? = null

    /** the product area code associated with the object */
    var product: String? = null
        private set

    /** user message parsed to an array of error messages */
    @SerializedName("troubleshooter")
    var userMessages: ArrayList<LocationErrorMessage>? = null
        private set

    /** the IP address associated with this location result */
    var ipAddress: String? = null

    /** error reasons parsed to string */
    @SerializedName("error_message")
    var errorReasons: String? = null
        private set

    /** session ID from VelveTec */
    @SerializedName("session_id")
    var sessionId: String? = null

    /** jwt payload from API for VelveTec Geofence */
    var jwt: String? = null

    var scheduleBuffer: Long? = null

    /**
     * A null or empty list counts as retriable. An entry blocks retry only when its retry is
     * exactly false. Example: [null, true] gives true, and adding one false gives false.
     */
    fun hasOnlyRetriableErrors(): Boolean {
        userMessages?.let { errors ->
            if (errors.isEmpty()) return true
            return errors.all { it.retry != false }
        }
        return true
    }

    fun jwt(): String {
        // A missing jwt is returned as an empty string, never null.
        return jwt ?: ""
    }

    fun toJSONString(): String {
        // Any serialization failure returns an empty string instead of throwing.
        return try {
            GsonProvider.fullGsonInstance.toJson(this, FDVelveTecLocationDoc::class.java)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * ipAddress and scheduleBuffer are not part of equality, hashCode or toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDVelveTecLocationDoc) return false

        // transactionId is lateinit, so equals, hashCode and toString throw if the parser never
        // set it.
        if (transactionId != other.transactionId) return false
        if (result != other.result) return false
        if (expires != other.expires) return false
        if (geolocateIn != other.geolocateIn) return false
        if (state != other.state) return false
        if (product != other.product) return false
        if (errorReasons != other.errorReasons) return false
        if (userMessages != other.userMessages) return false
        if (sessionId != other.sessionId) return false
        if (jwt != other.jwt) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 so it does not shadow the result property read on the next line.
        var result1 = transactionId.hashCode()
        result1 = 31 * result1 + (if (result) 1 else 0)
        result1 = 31 * result1 + (expires?.hashCode() ?: 0)
        result1 = 31 * result1 + (geolocateIn?.hashCode() ?: 0)
        result1 = 31 * result1 + (state?.hashCode() ?: 0)
        result1 = 31 * result1 + (product?.hashCode() ?: 0)
        result1 = 31 * result1 + (errorReasons?.hashCode() ?: 0)
        result1 = 31 * result1 + (userMessages?.hashCode() ?: 0)
        result1 = 31 * result1 + (sessionId?.hashCode() ?: 0)
        result1 = 31 * result1 + (jwt?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "FDVelveTecLocationDoc(transactionId=$transactionId, result=$result, expires=$expires, geolocateIn=$geolocateIn, state=$state, product=$product, errorReasons=$errorReasons, userMessages=$userMessages, sessionId=$sessionId, jwt=$jwt)"
    }

    companion object {

        /**
         * Parse the json string into a location doc
         *
         * @param json the string to parse
         * @return the location doc or null if there was an error parsing
         */
        @JvmStatic
        fun parse(json: String?): FDVelveTecLocationDoc? {
            // A null or empty json yields null from Gson. Malformed input is caught and also
            // yields null.
            return try {
                GsonProvider.fullGsonInstance
                    .fromJson(json, FDVelveTecLocationDoc::class.java)
            } catch (ex: Exception) {
                null
            }
        }
    }
}
