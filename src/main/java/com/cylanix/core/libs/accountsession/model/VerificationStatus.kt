/*
 * Groups the registration checks, metadata documents and per-type status documents of one
 * verification status.
 */
package com.cylanix.core.libs.accountsession.model

data class VerificationStatus(
    val registrationChecks: List<RegistrationCheck>,
    val verificationMetadata: List<VerificationMetadataDocument>,
    val verificationStatuses: List<VerificationStatusDocument>
)
