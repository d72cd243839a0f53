/*
 * Turns Base64-encoded JSON into a PerformActionDoc, returning null for null input or for a blank
 * decoded string instead of passing either to Gson.
 */
package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.utils.Base64

class PerformActionParser() {

    fun parse(paramsData: String?): PerformActionDoc? {
        paramsData ?: return null
        val paramsJSON = Base64.decodeToString(paramsData, android.util.Base64.DEFAULT)
        return if (paramsJSON.isNullOrBlank()) null
        else GsonProvider.simpleGsonInstance.fromJson(paramsJSON, PerformActionDoc::class.java)
    }
}
