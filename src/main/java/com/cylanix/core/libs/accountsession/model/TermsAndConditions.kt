/*
 * Holds the last accepted terms version, null when none, and the latest version.
 */
package com.cylanix.core.libs.accountsession.model

data class TermsAndConditions(
    val lastAcceptedVersion: String?,
    val latestVersion: String
)
