/*
 * Models a geolocation failure message whose action string can be filled from an attached
 * PerformActionDoc before the whole message is serialized to JSON with Gson.
 */
package com.cylanix.sportsbook.api.docs

import androidx.annotation.VisibleForTesting
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.google.gson.annotations.SerializedName

/**
 * Data class that model a geo-location failed error message
 */
data class GeoLocationFailedErrorMessage(
        val title: String? = null,
        val message: String? = null,
        val rule: String? = null,
        val retry: Boolean? = null,
        @SerializedName("cta_text") val ctaText: String? = null,
        @SerializedName("cta_action") private var ctaAction: String? = null,
        private var ctaActionDoc: PerformActionDoc? = null

) {

        @VisibleForTesting
        fun processActionDoc() {
                ctaActionDoc?.let {
                        val strParams = it.toEncodedJSON()
                        // Each "()" gets the Base64 JSON of the doc, so "retry()" becomes
                        // "retry('<encoded>')".
                        ctaAction = ctaAction?.replace("()", "('" + strParams + "')")
                        // Clearing the doc makes later calls leave ctaAction unchanged.
                        ctaActionDoc = null
                }
        }

        fun toJSON(): String {
                // Runs first so the JSON carries the filled action.
                processActionDoc()
                return GsonProvider.simpleGsonInstance.toJson(this)
        }
}
