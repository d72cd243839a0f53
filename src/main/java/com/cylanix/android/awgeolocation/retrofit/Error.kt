/*
 * Maps one JSON error object, whichever of its accepted key spellings it uses, onto four nullable
 * fields.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.google.gson.annotations.SerializedName

data class Error(
	@SerializedName(value = "error_code", alternate = ["code", "errorCode"]) val code: String? = null,
	@SerializedName(value = "error_message", alternate = ["message"]) val message: String? = null,
	@SerializedName(value = "error_summary", alternate = ["summary"]) val summary: String? = null,
	@SerializedName(value = "error_description", alternate = ["description"]) val description: String? = null
) {
	/**
	 * Description is left out here, so an error that has only a description counts as empty and
	 * gets skipped.
	 */
	internal fun isEmpty() = code.isNullOrBlank() && message.isNullOrBlank() && summary.isNullOrBlank()
}
