package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.utils.Base64

/**
 * Doc class to contain an "action" and its parameters.
 * Once serialized, contains two fields (action and params).
 */
data class PerformActionDoc(
        val action: String? = null,
        val params: Map<String, Any>? = null
) {
    fun toEncodedJSON(): String = Base64.encodeToString(toJSON())

    /**
     * Base64-encoding the JSON keeps quote characters out of the single-quoted script argument.
     */
    fun toPerformActionCommand() = "Wrapper.performAction('" + toEncodedJSON() + "');"

    fun toJSON(): String = GsonProvider.simpleGsonInstance.toJson(this)
}
