/*
 * Turns a raw JSON string holding a "session" object into a RefreshableSession, and reads a device
 * marker from that same object. Both public functions go through getSessionPayloadJson. Both wrap
 * the work in runCatching, so malformed JSON or a missing required key gives null instead of an
 * exception.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.account.contract.MFAData
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Token
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

object NewSessionPayload {

    private fun getSessionPayloadJson(raw: String?): JSONObject? {
        // A null or blank input returns null before any JSONObject is built.
        return raw.takeIf { !it.isNullOrBlank() }
            ?.let { JSONObject(it).optional { getJSONObject("session") } }
    }

    fun parse(raw: String?): RefreshableSession? {
        return runCatching {
            val sessionPayloadJson = getSessionPayloadJson(raw)
            sessionPayloadJson?.let {
                // The "mfa" value is a string that holds its own JSON text and is parsed a second
                // time, e.g. "{\"enabled\":true,\"mandatory\":false}".
                RefreshableSession(
                    sessionId = it.getString("sessionId"),
                    authToken = Token(it.getString("authToken")),
                    loginToken = Token(it.getString("loginToken")),
                    mfa = it.getStringOrNull("mfa")
                        ?.let(::JSONObject)
                        ?.let { json ->
                            MFAData(
                                enabled = json.getBoolean("enabled"),
                                mandatory = json.getBoolean("mandatory"),
                            )
                        },
                )
            }
        }.getOrNull()
    }

    fun parseDeviceMarker(raw: String?): String? {
        return runCatching {
            // takeUnless turns a missing or JSON-null deviceMarker into null, so getString never
            // runs on it.
            getSessionPayloadJson(raw)
                ?.takeUnless { it.isNull("deviceMarker") }
                ?.getString("deviceMarker")
        }.getOrNull()
    }
}
