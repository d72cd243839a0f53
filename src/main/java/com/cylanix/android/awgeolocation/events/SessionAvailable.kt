package com.cylanix.android.awgeolocation.events

//An event that is sent when a session is ready to use.
data class SessionAvailable(
    val sessionId: String,
    val userId: String,
    val hasChanged: Boolean = false
)
