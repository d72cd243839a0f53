/*
 * Holds login failure details; omitted fields default to error code "-1", no summary and zero
 * remaining attempts.
 */
package com.cylanix.core.libs.accountsession.model

data class LoginFailedAnalyticsData(
    val errorCode: String? = "-1",
    val errorSummary: String? = null,
    val remainingLoginAttempts: Int? = 0,
)
