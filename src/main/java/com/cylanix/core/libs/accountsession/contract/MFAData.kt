/*
 * Immutable pair of flags stating whether MFA is enabled and mandatory.
 */
package com.cylanix.core.libs.accountsession.contract

data class MFAData(val enabled: Boolean, val mandatory: Boolean)
