/*
 * Holds one API error whose four nullable fields Gson can fill from any of several key spellings,
 * so differently named server payloads map onto the same object.
 */
package com.cylanix.android.realitycheck.api.error

import com.google.gson.annotations.SerializedName

data class Error(
    /*
     * {"errorCode":"blah"}
     * {"error_code":"blah"}
     * {"code":"blah"}
     */
    @SerializedName(
        value = "error_code",
        alternate =
            [
                "code",
                "errorCode",
            ]
    )
    val code: String? = null,

    /*
     * {"error_message":"blah"}
     * {"message":"blah"}
     */
    @SerializedName(
        value = "error_message",
        alternate =
            [
                "message",
            ]
    )
    val message: String? = null,

    /*
     * {"error_summary":"blah"}
     * {"summary":"blah"}
     */
    @SerializedName(
        value = "error_summary",
        alternate =
            [
                "summary",
            ]
    )
    val summary: String? = null,

    /*
     * {"error_description":"blah"}
     * {"description":"blah"}
     */
    @SerializedName(
        value = "error_description",
        alternate =
            [
                "description",
            ]
    )
    val description: String? = null,
) {
    /**
     * True when code, message and summary are all null or blank; description is not checked, so an
     * error carrying only a description counts as empty and is skipped by ErrorBody.error and the
     * parser.
     */
    internal fun isEmpty(): Boolean {
        return code.isNullOrBlank() && message.isNullOrBlank() && summary.isNullOrBlank()
    }
}
