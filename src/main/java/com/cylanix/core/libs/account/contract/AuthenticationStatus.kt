/*
 * Two-state result that IAccount.getAuthenticationStatus reports for the current session.
 */
package com.cylanix.core.libs.account.contract

enum class AuthenticationStatus {
    UNAUTHENTICATED,
    AUTHENTICATED
}
