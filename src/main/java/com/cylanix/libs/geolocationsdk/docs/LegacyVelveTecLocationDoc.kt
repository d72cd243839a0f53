package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A deserialized object of legacy velveTec location JSON data
 */
@Suppress("PropertyName")
data class LegacyVelveTecLocationDoc(
    @SerializedName("gc_transaction_id")
    val transactionId: String,
    val result: Boolean = false,
    val expires: Date? = null,
    @SerializedName("geolocate_in")
    val geolocateIn: Int? = null,
    @SerializedName("state")
    var region: String? = null,
    var product: String? = null,
    @SerializedName("error_message")
    val errorReasons: String? = null,
    @SerializedName("troubleshooter")
    val userMessages: ArrayList<LocationErrorMessage>? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    var jwt: String? = null,
    var products: List<String>? = null,
    var solution: String?= null
) {
    /**
     * This is set by the parser rather than read from JSON. While it is null, isValidForProduct
     * returns false for every product.
     */
    var allowableProducts: List<String>? = null

    var scheduleBuffer: Long? = null

    var calculatedExpiry: Date? = null

    var jsonLocationDoc: JsonObject? = null

    var crossSellFromProduct: String? = null
    var ipAddress: String? = null
    var isStoredInDB = false

    /**
     * Check to see if this object contains an error that is not retriable
     */
    fun hasOnlyRetriableErrors(): Boolean {
        // A null or empty troubleshooter list has no blocking error, so it counts as retriable.
        if (userMessages.isNullOrEmpty()) return true
        userMessages.forEach {
            // Only an explicit retry of false blocks. A null retry flag is treated as retriable.
            if (it.retry == false) return false
        }
        return true
    }

    /**
     * Check to see if location doc is valid for the given product area
     * @param product the {@link String} representation of the product area to validate
     * @return true if the allowable products contain the given product
     */
    fun isValidForProduct(product: String) = allowableProducts?.contains(product) ?: false

    /**
     * Gives an empty string when no token was set, so callers never receive null.
     */
    fun jwt(): String = jwt ?: ""

    /**
     * Convert to a JSON string
     *
     * @receiver LocationDoc
     * @return JSONString representation of a LocationDoc, or an empty string if serialization fails
     */
    fun toJSONString(): String {
        // Failures come back as "" rather than an exception, so callers must treat an empty result
        // as a failed serialization.
        return try {
            GsonProvider.fullGsonInstance.toJson(this, LegacyVelveTecLocationDoc::class.java)
        } catch (e: Exception) {
            ""
        }
    }

    companion object {

        /**
         * Parse JSON String as a raw {@link LegacyVelveTecLocationDoc}
         */
        @JvmStatic
        fun parse(jsonString: String?): LegacyVelveTecLocationDoc? {
            // Malformed input gives null instead of throwing, the same as a null result from Gson.
            return try {
                GsonProvider.fullGsonInstance.fromJson(jsonString, LegacyVelveTecLocationDoc::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
