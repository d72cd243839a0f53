/*
 * Closed set of hints for session requests; only UseLoginToken carries data, a token string.
 */
package com.cylanix.core.libs.accountsession.contract

sealed class SessionHint() {
    object Normal : SessionHint()
    object ForceNew : SessionHint()
    data class UseLoginToken(val token:String) : SessionHint()
    object NewUser : SessionHint()
    object Silent: SessionHint()
    object Local: SessionHint()
}
