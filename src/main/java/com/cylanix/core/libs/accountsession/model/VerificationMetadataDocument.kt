/*
 * Carries one metadata flag, isDeceased, for a verification record.
 */
package com.cylanix.core.libs.accountsession.model

data class VerificationMetadataDocument(
    val isDeceased: Boolean
)
