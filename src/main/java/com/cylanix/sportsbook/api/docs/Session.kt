/*
 * Gson model pairing a session_id with the auth token read from id.
 */
package com.cylanix.sportsbook.api.docs

import com.google.gson.annotations.SerializedName

data class Session(
        @SerializedName("session_id") val sessionId: String = "",
        @SerializedName("id") val authToken: String = "")
