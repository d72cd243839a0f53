/*
 * Pairs a verification type with its status, both kept as raw strings.
 */
package com.cylanix.core.libs.accountsession.model

data class VerificationStatusDocument(
    val verificationStatus: String,
    val verificationType: String
)
