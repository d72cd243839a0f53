/*
 * Gson model of a geolocation result whose constructor fields come from JSON, while the body
 * fields are filled in afterwards, as VelveTecLocationDocParser does after decoding a token. The
 * companion parse and toJSONString both use the full Gson instance and turn any exception into
 * null or an empty string rather than throwing.
 */
package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Represents the details of a Geolocation response.
 */
public data class VelveTecLocationDoc(
    @SerializedName("gc_transaction_id")
    val transactionId: String,         //gc_transaction_id in json
    val result: Boolean = false,
    val expires: Date? = null,
    @SerializedName("geolocate_in")
    val geolocateIn: Int? = null,
    @SerializedName("state")
    var region: String? = null,         //state in json
    var product: String? = null,
    @SerializedName("error_message")
    val errorReasons: String? = null,
    @SerializedName("troubleshooter")
    val userMessages: ArrayList<LocationErrorMessage>? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    var jwt: String? = null,
    var products: List<String>? = null,
    @SerializedName("refresh_at")
    var refreshAt: Date? = null,
) {
    var isStoredInDB: Boolean = false
    var jsonLocationDoc: JsonObject? = null
    var allowableProducts: List<String>? = null
    var crossSellFromProduct: String? = null
    var ipAddress: String? = null
    var scheduleBuffer: Long? = null

    /**
     * Any retry value other than false counts as retriable, and a null or empty troubleshooter
     * list gives true.
     */
    fun hasOnlyRetriableErrors(): Boolean =
        userMessages?.all { it.retry != false } ?: true

    /**
     * Stays false until allowableProducts has been assigned.
     */
    fun isValidForProduct(product: String): Boolean =
        allowableProducts?.contains(product) ?: false

    /**
     * Gives an empty string when no token is set.
     */
    public fun jwt(): String {
        return jwt ?: ""
    }

    companion object {

        @JvmStatic
        fun parse(payload: String?): VelveTecLocationDoc? {
            // Malformed input yields null instead of an exception, and Gson also returns null for
            // a null payload.
            return try {
                GsonProvider.fullGsonInstance.fromJson(payload, VelveTecLocationDoc::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun toJSONString(): String {
        // Any serialization failure yields an empty string.
        return try {
            GsonProvider.fullGsonInstance.toJson(this, VelveTecLocationDoc::class.java)
        } catch (e: Exception) {
            ""
        }
    }
}
