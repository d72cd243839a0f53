/*
 * Holds the four texts for the biometric promotion dialog, built from a JSON object.
 */
package com.cylanix.android.awwebview.biometrics

import org.json.JSONObject

data class BiometricAlertDialogData(val title: String?,
                                    val message: String?,
                                    val okButtonText: String?,
                                    val cancelButtonText: String?) {
    companion object {
        /**
         * getString throws JSONException if any of the four keys is missing, so instances built
         * here have non-null fields, although the constructor accepts nulls.
         */
        fun fromJSONObject(jsonObject: JSONObject): BiometricAlertDialogData {
            val title: String = jsonObject.getString("title")
            val message: String = jsonObject.getString("message")
            val okButtonText: String = jsonObject.getString("okButtonText")
            val cancelButtonText: String = jsonObject.getString("cancelButtonText")

            return BiometricAlertDialogData(title, message, okButtonText, cancelButtonText)
        }
    }
}
