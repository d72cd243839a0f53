/*
 * Classifies internal-navigation web messages as login, logout or join by reading the "page" field
 * of their JSON payload.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

internal object InternalNavigationHelper {
    fun isInternalNavigation(topic: String, method: String): Boolean {
        return topic == "internal-navigation" && method == "post"
    }

    fun isLogin(payload: String?): Boolean = getPage(payload) == "login"

    fun isLogout(payload: String?): Boolean {
        val page = getPage(payload)
        return page == "logout" || page == "logged-out"
    }

    fun isJoin(payload: String?): Boolean = getPage(payload) == "join"

    private fun getPage(payload: String?): String? {
        payload ?: return null
        // A null or non-JSON payload gives a null page, and optional turns any read error into
        // null, so each is* check then returns false.
        val json = runCatching { JSONObject(payload) }.getOrNull() ?: return null
        return json.optional { getStringOrNull("page") }
    }
}
