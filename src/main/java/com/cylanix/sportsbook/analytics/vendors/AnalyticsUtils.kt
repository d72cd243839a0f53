package com.cylanix.sportsbook.analytics.vendors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AnalyticsUtils {

  /**
   * Volatile so that clearing the callback on one thread is seen by others without locking.
   */
  @Volatile
  private var jsLogCallback: ((String, String) -> Unit)? = null

  fun clearJsLogCallback() {
    jsLogCallback = null
  }

  /**
   * Check if value is an acceptable type for analytics
   */
  fun isAcceptableType(value: Any): Boolean {
    // Any Number subtype passes, for example BigDecimal or Short. Char, arrays, maps and
    // JSONObject.NULL do not.
    return value is String || value is Int || value is Boolean ||
      value is Double || value is Float || value is Long || value is Number
  }

  /**
   * Convert JSONObject to Map recursively
   */
  @Throws(JSONException::class)
  fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
    // JSON null stays as JSONObject.NULL rather than Kotlin null, so mergeParameters keeps it.
    // Arrays become Array<Any?>. Objects inside them are converted, but nested arrays stay as
    // JSONArray.
    return jsonObject.keys().asSequence().associateWith { key ->
      when (val value = jsonObject[key]) {
        is JSONObject -> jsonObjectToMap(value) // Recursively convert nested objects
        is JSONArray -> Array(value.length()) { index ->
          val item = value[index]
          if (item is JSONObject) jsonObjectToMap(item) else item
        }
        else -> value
      }
    }
  }

  /**
   * Merge multiple parameter maps, filtering out null values
   */
  fun mergeParameters(vararg paramMaps: Map<String, Any?>?): Map<String, Any?> {
    // On duplicate keys the later map wins, because associate keeps the last entry. Null maps and
    // null values are dropped.
    return paramMaps.filterNotNull().flatMap { it.entries }
      .filter { it.value != null }
      .associate { it.key to it.value!! }
  }

  /**
   * Utility function to send a log message to JS if callback is set
   */
  fun sendLogToJS(tag: String, message: String) {
    // The callback is read once, so a concurrent clear cannot fail mid-call. Without a callback
    // this does nothing.
    jsLogCallback?.invoke(tag, message)
  }

  fun logWarning(message: String) {
  }

  fun logError(message: String) {
  }

  @JvmStatic fun traceVendorEvent(vendorName: String, eventName:String,message: String){
    val logMessage = "vendor=$vendorName, event=$eventName, $message"
    // vendorName is passed as the tag, so the message sent to JS carries only the event and
    // message.
    sendLogToJS(vendorName, "event=$eventName, $message")
  }
}
