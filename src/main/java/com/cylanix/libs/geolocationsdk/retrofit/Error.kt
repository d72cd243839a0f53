/*
 * Holds an error body parsed by Gson, where each field accepts one primary JSON name plus
 * alternates. isEmpty reports whether the body carried any usable identifying text.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName(value = "error_code", alternate = ["code", "errorCode"])
    val code: String? = null,
    @SerializedName(value = "error_message", alternate = ["message", "error"])
    val message: String? = null,
    @SerializedName(value = "error_summary", alternate = ["summary", "error_reason"])
    val summary: String? = null,
    @SerializedName(value = "error_description", alternate = ["description"])
    val description: String? = null,
) {
    internal fun isEmpty(): Boolean {
        // description is left out, so an error with only a description still counts as empty.
        return code.isNullOrBlank() && message.isNullOrBlank() && summary.isNullOrBlank()
    }
}
