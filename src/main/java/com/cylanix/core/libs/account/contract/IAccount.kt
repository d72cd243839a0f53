package com.cylanix.core.libs.account.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * Most calls take a nullable appDomain, and the two async getters default it to null. Their
 * default hints differ: getSessionAsync uses Normal, while getUserAsync uses Silent, so a user
 * fetch without a hint does not ask for the normal prompt. getObservableSession may return null
 * instead of a Flow.
 */
interface IAccount {
    /**
     * Observable session state for the given app domain
     */
    fun getObservableSession(appDomain: AppDomain?): Flow<ISession?>?

    /**
     * Serves the session asynchronously
     */
    fun getSessionAsync(
        hint: SessionHint = SessionHint.Normal,
        appDomain: AppDomain? = null
    ): Deferred<ISession?>

    /**
     * Serves the session of the prior logged in user asynchronously
     */
    fun getPriorSession(): Deferred<PriorSession?>

    /**
     * Returns authentication status of current session
     */
    fun getAuthenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus>

    /**
     * Serves the user asynchronously
     */
    fun getUserAsync(
        hint: SessionHint = SessionHint.Silent,
        appDomain: AppDomain? = null
    ): Deferred<User?>

    /**
     * Presents the Account Settings view
     */
    fun presentAccountSettingsAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Clears current session
     */
    fun clearSession(appDomain: AppDomain?)

    /**
     * Presents the CylaNix Account Home view
     */
    @Deprecated(message = "This method has been deprecated, please use IWallet.showAccountHomeAsync instead.")
    fun presentAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Presents the Account Verification preferences view
     */
    fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean>

    /**
     * Check if current session is a valid session
     */
    fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean>

    /**
     * Presents the MFA Setup view
     */
    fun setupMFAAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Prompts for accepting terms and conditions
     */
    fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean>

    /**
     * Gets the login token for the current session.
     */
    @Deprecated("This method should only be used in the cases where we have to pass the loginToken " +
            "such as Casino and cross-sell, consumer apps shouldn't need to refresh a session " +
            "manually. Refreshing the session is the responsibility of the account-session library")
    /**
     * Takes no appDomain, unlike the session calls, and may complete with null.
     */
    fun getLoginTokenAsync(): Deferred<String?>

    /**
     * Presents the CylaNix Account Support view
     */
    fun presentAccountSupport(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Keeps the current session alive
     */
    fun keepAlive(appDomain: AppDomain?)

    /**
     * Gets Delta T
     */
    fun getDeltaT(): Long?

    /**
     * Returns an Observable deltaT value
     */
    fun getObservableDeltaT(): Flow<Long?>
}
