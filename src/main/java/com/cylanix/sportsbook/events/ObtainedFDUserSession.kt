/*
 * Session value with public ids and user data, while its auth token stays private.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.api.docs.User

data class ObtainedFDUserSession(val sessionId: String, val userId: String, private val authToken: String, val userData: User?)
