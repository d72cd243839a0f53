/*
 * Holds a captured HTTP response and decodes it. Successful bodies become a session plus a user
 * id, and error bodies become login-failure analytics data. Only the first entry of each JSON
 * array is read. Two failure checks classify the response by status code, and one of them also
 * parses the error body.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.account.contract.MFAData
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

/**
 * Snapshot of an HTTP response whose bodies and headers can be read multiple times.
 */
internal class ResponseData(
    val isSuccessful: Boolean,
    val code: Int,
    val body: String?,
    val errorBody: String?,
    val headers: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseData) return false

        if (isSuccessful != other.isSuccessful) return false
        if (code != other.code) return false
        if (body != other.body) return false
        if (errorBody != other.errorBody) return false
        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isSuccessful) 1 else 0
        result = 31 * result + code.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseData(" +
            "isSuccessful=$isSuccessful, " +
            "code=$code, " +
            "body=$body, " +
            "errorBody=$errorBody, " +
            "headers=$headers" +
            ")"
    }
}

internal fun ResponseData.decodeRefreshableSession(dateFormatter: DateFormatter): DecodedSessionResponseData? {
    // A null body yields null, but a non-null body that is not valid JSON throws here, unlike the
    // error-body path below.
    val baseJsonObject = this.body?.let { body -> JSONObject(body) } ?: return null
    val sessionObject =
        baseJsonObject.optional { getJSONArray("sessions").getJSONObject(0) }
    // If no session object is obtained, the session stays null while the user id is still read.
    // session_id, id and login_token are read with getString, which throws when absent. The server
    // date comes from the Date header.
    val session = sessionObject?.let { jsonObject ->
        RefreshableSession(
            sessionId = jsonObject.getString("session_id"),
            authToken = Token(jsonObject.getString("id")),
            loginToken = Token(jsonObject.getString("login_token")),
            serverCreated = dateFormatter.parse(headers["Date"]),
            mfa = jsonObject.optional { getJSONObject("mfa") }?.let { mfaJson ->
                MFAData(
                    enabled = mfaJson.getBoolean("enabled"),
                    mandatory = mfaJson.getBoolean("mandatory")
                )
            }
        )
    }
    val userId = baseJsonObject.optional { getJSONArray("users").getJSONObject(0) }?.getString("id")
    return DecodedSessionResponseData(session, userId)
}

/**
 * Without an error object, only a fixed summary is returned. Otherwise the code is tried as a
 * string, then as a number, first under error_code and then under code, and the first that yields
 * a value wins.
 */
internal fun ResponseData.getLoginFailedData(): LoginFailedAnalyticsData {
    val errorObject = getLoginFailedErrorObject()
    if (errorObject == null) {
        return LoginFailedAnalyticsData(
            errorSummary = "Could not parse login failed response body"
        )
    }
    return LoginFailedAnalyticsData(
        errorCode = errorObject.optional { getString("error_code") }
            ?: errorObject.optional { getInt("error_code") }?.toString()
            ?: errorObject.optional { getString("code") }
            ?: errorObject.optional { getInt("code") }?.toString(),
        errorSummary = errorObject.optional { getString("summary") },
        remainingLoginAttempts = errorObject.optional { getJSONObject("details").getInt("remaining_attempts") },
    )
}

/**
 * Takes the first element of errors, falling back to an error object. A missing error body or
 * unparseable JSON gives null instead of throwing.
 */
private fun ResponseData.getLoginFailedErrorObject(): JSONObject? {
    val body = errorBody ?: return null
    val baseJsonObject = runCatching { JSONObject(body) }.getOrNull() ?: return null
    return baseJsonObject.optional { getJSONArray("errors").getJSONObject(0) }
        ?: baseJsonObject.optional { getJSONObject("error") }
}

/**
 * Any 4xx code counts, so an MFA-required 401 also matches.
 */
internal val ResponseData.isInvalidSessionFailure get() = code in 400..499
/**
 * True only for a 401 whose parsed error code is MFA.1.
 */
internal val ResponseData.isMfaRequiredFailure get() = code == 401 && getLoginFailedData().errorCode == "MFA.1"
