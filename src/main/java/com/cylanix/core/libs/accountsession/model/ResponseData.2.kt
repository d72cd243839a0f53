package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.account.contract.MFAData
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

/**
 * Null only when the body is absent; a body without sessions still yields data with a null
 * session.
 */
internal fun ResponseData.decodeRefreshableSession(dateFormatter: DateFormatter): DecodedSessionResponseData? {
    val baseJsonObject = this.body?.let { body -> JSONObject(body) } ?: return null
    val sessionObject =
        baseJsonObject.optional { getJSONArray("sessions").getJSONObject(0) }
    val session = sessionObject?.let { jsonObject ->
        RefreshableSession(
            sessionId = jsonObject.getString("session_id"),
            token = Token(jsonObject.getString("id")),
            refreshToken = Token(jsonObject.getString("login_token")),
            expiry = dateFormatter.parse(headers["Date"]),
            mfaData = jsonObject.optional { getJSONObject("mfa") }?.let { mfaJson ->
                MFAData(
                    enabled = mfaJson.getBoolean("enabled"),
                    mandatory = mfaJson.getBoolean("mandatory")
                )
            }
        )
    }
    // Read separately from the session, so either the user id or the session can be null alone.
    val userId = baseJsonObject.optional { getJSONArray("users").getJSONObject(0) }?.getString("id")
    return DecodedSessionResponseData(session, userId)
}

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
        remainingAttempts = errorObject.optional { getJSONObject("details").getInt("remaining_attempts") },
    )
}

private fun ResponseData.getLoginFailedErrorObject(): JSONObject? {
    val body = errorBody ?: return null
    // A malformed error body yields null, which the caller reports with a fixed summary.
    val baseJsonObject = runCatching { JSONObject(body) }.getOrNull() ?: return null
    return baseJsonObject.optional { getJSONArray("errors").getJSONObject(0) }
        ?: baseJsonObject.optional { getJSONObject("error") }
}

internal val ResponseData.isInvalidSessionFailure get() = code in 400..499
/**
 * A 401 is also in the invalid-session range, so both flags can be true; this re-parses the body
 * on each read.
 */
internal val ResponseData.isMfaRequiredFailure get() = code == 401 && getLoginFailedData().errorCode == "MFA.1"
