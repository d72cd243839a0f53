/*
 * Whether the user is inside a login flow, and on which domain.
 */
package com.cylanix.android.awwebview.login

internal sealed class LoginFlowPageState {
    object NotInLoginFlow : LoginFlowPageState()
    data class InLoginFlow(
        val topLevelDomain: String
    ) : LoginFlowPageState()
}
