package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.wallet.utils.optional
import org.json.JSONException
import org.json.JSONObject

/**
 * Base abstract class for creating model objects from the response message.
 *
 * @param T Model object type.
 * @param jsonArrayKey The json object key of the array that is holding the results.
 */
internal abstract class BaseResponseParser<T: Any>(private val jsonArrayKey: String) {

    /**
     * Parses the sting response into a @Set of model objects of type @T.
     *
     * @param raw Raw json string to be parsed.
     * @return Parsed Set of model objects or null in case of an exception, a blank input or a missing array.
     * Entries that fail to convert are skipped.
     */
    fun parse(raw: String?): Set<T>? {
        // Any failure, malformed JSON included, yields null instead of propagating.
        return try {
            // Blank or null input gives null, while an array with no entries gives an empty set,
            // so callers can tell the two apart.
            if (raw.isNullOrBlank()) null else {
                val jsonPrimaryObject = JSONObject(raw)
                val jsonArray = jsonPrimaryObject.optional { getJSONArray(jsonArrayKey) }
                jsonArray?.run {
                    (0 until length())
                        .mapNotNull { index ->
                            try {
                                // One bad entry is dropped and the rest still parse. For example,
                                // three entries with one missing a field give a set of two.
                                jsonArray.getJSONObject(index).toModel()
                            } catch (t: Throwable) {
                                null
                            }
                        }.toSet()
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Converts the receiver json object to the model object.
     *
     * @receiver Json object representing one entity.
     * @return Model object of @T type.
     */
    @Throws(JSONException::class)
    protected abstract fun JSONObject.toModel(): T
}
