/*
 * Reads an error payload into an ErrorBody, returning null unless at least one non-empty error is
 * found. A top-level "errors" list takes priority over the single-error shapes.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ErrorBodyParser: JsonDeserializer<ErrorBody> {

  override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): ErrorBody? {
    val errorBody: ErrorBody?

    if (element == null || element.isJsonNull) return null

    // A list of errors only counts when it holds a non-empty error
    if (element.asJsonObject.has("errors")) {
      // Uses the plain Gson instead of the error one, so this deserializer is not entered again
      // for the same type.
      errorBody = GsonProvider.simpleGsonInstance.fromJson(element, ErrorBody::class.java)

      return when (errorBody?.error != null) {
        true -> {
          errorBody
        }
        else -> {
          null
        }
      }
    }

    val error = when {
      // For example, {"error":{"code":"x"}} reads the inner object, while {"code":"x"} is read as
      // it is.
      element.asJsonObject.get("error")?.isJsonObject == true -> element.asJsonObject.get("error")
      else                              -> element
    }
    // A single error, either nested under "error" or at the top level
    errorBody = when (val err = GsonProvider.simpleGsonInstance.fromJson(error, Error::class.java)) {
      null -> null
      else -> when {
        err.isEmpty() -> null
        else          -> ErrorBody(arrayListOf(err))
      }
    }

    return errorBody

  }
}
