package com.cylanix.core.libs.accountsession.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.flow.a_2
import kotlinx.coroutines.r0_2

interface ISessionManager {

    /**
     * Emits ISession? values, so observers must handle null for a domain.
     */
    fun getObservable(domain: AppDomain): a_2<ISession?>
    val observableDeltaT: a_2<Long?>
    /**
     * deltaT is nullable, as is every value emitted by observableDeltaT.
     */
    val deltaT: Long?

    fun getSessionAsync(
        hint: SessionHint = SessionHint.Normal,
        domain: AppDomain? = null
    ): r0_2<ISession?>

    /**
     * Checks the session manager for any valid sessions
     * @param domain the domain to check [AppDomain] can be null.
     * @return a coroutine result containing a boolean which is true if there is an active session
     */
    fun checkValidSession(domain: AppDomain?): r0_2<Boolean>

    /**
     * Unlike getSessionAsync, hint and domain have no defaults and domain is non-null.
     */
    fun getUserAsync(hint: SessionHint, domain: AppDomain): r0_2<User?>

    @Deprecated("This method should only be used in the cases where we have to pass the loginToken such as Casino and cross-sell, consumer apps shouldn't need to refresh a session manually. Refreshing the session is the responsibility of the account-session library")
    fun getLoginTokenAsync(): r0_2<String?>

    /**
     * clearSession and keepAlive both accept a null domain.
     */
    fun clearSession(domain: AppDomain?)
    fun keepAlive(domain: AppDomain?)
}
