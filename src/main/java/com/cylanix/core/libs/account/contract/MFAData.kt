/*
 * Holds whether MFA is enabled for a User and whether it is mandatory.
 */
package com.cylanix.core.libs.account.contract

data class MFAData(
    val enabled: Boolean,
    val mandatory: Boolean
)
