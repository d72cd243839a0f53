package com.cylanix.libs.salesforcelibrary.data

import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import com.cylanix.libs.salesforcelibrary.domain.User

/**
 * Configuration holder for Salesforce chat integration.
 *
 * @property config The Salesforce configuration containing deployment details.
 * @property user Optional user information for authenticated sessions.
 * @property product The product identifier.
 * @property isAuthenticated Indicator of whether the current session is authenticated; defaults to whether a user is set.
 */
data class ChatConfig(
    val config: SalesforceConfig,
    val user: User? = null,
    val product: String,
    val isAuthenticated: Boolean = user != null,
)
