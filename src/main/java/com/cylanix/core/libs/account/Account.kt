/*
 * Acts as the single entry point for account features, wiring a session manager, terms,
 * verification, Tmx, Prove and biometrics libraries together behind IAccount. Session and user
 * queries go to SessionManager, and their results are handed back through CompletableDeferred
 * values that are completed from coroutines in the injected scope, so failures reach the caller
 * instead of the scope. Screen flows open modal web views and complete their deferred only when
 * the modal is dismissed, logging an end event at that point. initialize must run first to
 * register this object in the IoC container and start each sub-library. registerDeepLinks then
 * maps account routes onto these same methods, registering them only once.
 */
package com.cylanix.core.libs.account

import android.content.Context
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.account.di.DependencyProvider
import com.cylanix.core.libs.account.usecases.GetAppDomainFromDeepLinkUseCase
import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountcommon.Capabilities
import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.accountprove.AccountProve
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accounttmx.AccountTmx
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The constructor is internal, so outside the module an instance comes from the companion's
 * instance, which DependencyProvider builds.
 */
class Account internal constructor(
    private val ioc: ICoreIoC,
    private val sessionManager: SessionManager,
    private val accountTerms: AccountTerms,
    private val accountVerification: AccountVerification,
    private val accountTmx: AccountTmx,
    private val accountProve: AccountProve,
    private val accountBiometrics: AccountBiometrics,
    private val getAppDomainFromDeepLinkUseCase: GetAppDomainFromDeepLinkUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val coroutineScope: CoroutineScope,
    private val coreWebViewPluginRegistry: ICoreWebViewPluginRegistry,
    private val phoneBlockPlugin: ICoreWebViewPlugin,
    private val presentModalWebViewUseCase: PresentModalWebViewUseCase
) : IAccountOwner, IAccount {

    /**
     * Resolved on first use, which is during deep link registration; if ICoreDeepLinks is not
     * registered in the IoC container at that point, an IllegalArgumentException is thrown.
     */
    private val coreDeepLinks: ICoreDeepLinks by lazy {
        ioc.resolve(ICoreDeepLinks::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreDeepLinks is registered on CoreIoC")
    }

    /**
     * Resolved lazily on first access and throws IllegalArgumentException when ICoreConfig is not
     * registered.
     */
    private val coreConfig: ICoreConfig by lazy {
        ioc.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    /**
     * A Unit-valued lazy works as a run-once guard: the first registerDeepLinks call runs every
     * registration below, and later calls only read the cached Unit, so routes are never
     * registered twice.
     */
    private val runDeepLinksRegistration: Unit by lazy {
        // The login and join routes differ only in the SessionHint passed, with Normal for login
        // and NewUser for join.
        registerDeepLink("account/login") { getSessionAsync(SessionHint.Normal, it) }
        registerDeepLink("account/join") { getSessionAsync(SessionHint.NewUser, it) }
        registerDeepLink("account/verification") { verifyUserAsync(it) }
        registerDeepLink("account/accept-terms") { acceptTermsAsync(it) }
        registerDeepLink("account/setup-mfa") { setupMFAAsync(it) }
        registerDeepLink("account/settings") { presentAccountSettingsAsync(it) }
        registerDeepLink("account/support") { presentAccountSupport(it) }
        // Unlike the routes above, "link" hands the raw string the deep link module passes in
        // straight to presentAccountLink, without resolving an AppDomain from it.
        registerDeepLinkWithNormalisedPath("link") { presentAccountLink(normalisedPath = it) }
    }

    /**
     * Handle the account/link Deep link and launch the web view.
     *
     * @param normalisedPath String
     */
    private fun presentAccountLink(normalisedPath: String?) {
        // The start event is logged before the modal opens; the matching end event is logged from
        // onDismiss.
        logEventUseCase.logEvent("account-link-started")

        // A null path becomes an empty relative path. The FLOW_COMPLETE capability lets the web
        // flow close its own modal; if no modal reference is supplied, the callback does nothing.
        presentModalWebViewUseCase.execute(
            Screen.LinkAccount(relativePath = normalisedPath ?: ""),
            onDismiss = {
                logEventUseCase.logEvent("account-link-ended")
            },
            capabilities = mapOf(
                Capabilities.FLOW_COMPLETE to { _: String, _: String, _: String?, iModal: IModal?, _: Context ->
                    iModal?.dismiss()
                }
            )
        )
    }

    /**
     * Method to register deep link
     *
     * @param route route
     * @param linkedAction call back to execute when link has navigated
     */
    private fun registerDeepLink(route: String, linkedAction: (AppDomain?) -> Unit) {
        // The handler resolves an AppDomain from the link value, which may be null, then starts
        // the action and returns a deferred that has already completed with true. The link
        // therefore counts as handled at once, without waiting for the Deferred the action
        // returns.
        coreDeepLinks.register(route) {
            val domain = getAppDomainFromDeepLinkUseCase.get(it)
            linkedAction(domain)
            CompletableDeferred<Boolean>().apply { complete(true) }
        }
    }

    /**
     * Method to register deep link
     *
     * @param route route
     * @param linkedAction call back to execute when link has navigated
     */
    private fun registerDeepLinkWithNormalisedPath(route: String, linkedAction: (String) -> Unit) {
        // Same as registerDeepLink, except that the value the handler receives is passed to the
        // action unchanged instead of being mapped to an AppDomain.
        coreDeepLinks.register(route) {
            linkedAction(it)
            CompletableDeferred<Boolean>().apply { complete(true) }
        }
    }

    override fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean> {
        val deferredAcceptTerms = accountTerms.acceptTermsAsync(appDomain)
        // The end event is logged only after the terms deferred completes normally; if await
        // throws, the log call is skipped. The caller receives the same deferred that AccountTerms
        // returned, not a wrapper.
        coroutineScope.launch {
            deferredAcceptTerms.await()
            logEventUseCase.logEvent("accept-terms-ended")
        }

        return deferredAcceptTerms
    }

    override fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean> = sessionManager.checkValidSession(appDomain)
    override fun clearSession(appDomain: AppDomain?) = sessionManager.clearSession(appDomain)
    override fun getAuthenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus> {
        // Bridges SessionManager's deferred into a new one. Any Throwable, whether thrown by the
        // call itself or by await, completes the returned deferred exceptionally, so it reaches
        // the caller instead of failing inside the scope.
        val deferredAuthenticationStatus = CompletableDeferred<AuthenticationStatus>()

        coroutineScope.launch {
            try {
                val priorSession = sessionManager.getAuthenticationStatus(appDomain)
                deferredAuthenticationStatus.complete(priorSession.await())
            } catch (e: Throwable) {
                deferredAuthenticationStatus.completeExceptionally(e)
            }
        }

        return deferredAuthenticationStatus
    }
    override fun getDeltaT(): Long? =
        sessionManager.getDeltaT()

    @Deprecated("This method should only be used in the cases where we have to pass the loginToken such as Casino and cross-sell," +
            " consumer apps shouldn't need to refresh a session manually. Refreshing the session is the responsibility of the account-session library")
    override fun getLoginTokenAsync(): Deferred<String?> =
        sessionManager.getLoginTokenAsync()

    override fun getObservableDeltaT(): Flow<Long?> = sessionManager.getObservableDeltaT()

    override fun getObservableSession(appDomain: AppDomain?): Flow<ISession?>? = sessionManager.getObservable(appDomain)

    /**
     * Same bridging as getAuthenticationStatus: the returned deferred completes with the prior
     * session, with null, or exceptionally with whatever the SessionManager call or its await
     * threw.
     */
    override fun getPriorSession(): Deferred<PriorSession?> {
        val deferredPriorSession = CompletableDeferred<PriorSession?>()

        coroutineScope.launch {
            try {
                val priorSession = sessionManager.getPriorSession()
                deferredPriorSession.complete(priorSession.await())
            } catch (e: Throwable) {
                deferredPriorSession.completeExceptionally(e)
            }
        }

        return deferredPriorSession
    }

    override fun getSessionAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<ISession?> {
        val deferredSession = CompletableDeferred<ISession?>()

        coroutineScope.launch {
            val session = sessionManager.getSessionAsync(hint, appDomain)
            try {
                // On failure, return@launch exits before the log line, so "session-request-ended"
                // is logged only for a session that resolved, including a null one.
                deferredSession.complete(session.await())
            } catch (e: Throwable) {
                deferredSession.completeExceptionally(e)
                return@launch
            }
            logEventUseCase.logEvent("session-request-ended")
        }

        return deferredSession
    }

    /**
     * Uses the same bridging pattern as getPriorSession. The value awaited is the User deferred
     * from SessionManager, even though the local is named session.
     */
    override fun getUserAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<User?> = CompletableDeferred<User?>().also { deferredUser ->
        coroutineScope.launch {
            try {
                val session = sessionManager.getUserAsync(hint, appDomain)
                deferredUser.complete(session.await())
            } catch (e: Throwable) {
                deferredUser.completeExceptionally(e)
            }
        }
    }

    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // Registration comes first: if IAccount is already in the container, register throws
        // TypeAlreadyRegistered and none of the sub-libraries below are initialized again.
        ioc.register(IAccount::class.java, instance = this)
        sessionManager.initialize()
        accountTerms.initialize()
        accountVerification.initialize()
        accountTmx.initialize()
        accountProve.initialize()
        accountBiometrics.initialize()
        coreWebViewPluginRegistry.add(plugin = phoneBlockPlugin)
        // Installs a provider on CoreWebView's shared authProvider that is backed by this instance
        // and its scope, so web views created afterwards get authentication through this Account.
        CoreWebView.authProvider = CoreWebViewAuthProvider(
            account = this,
            coroutineScope = coroutineScope)
    }

    override fun keepAlive(appDomain: AppDomain?) = sessionManager.keepAlive(appDomain)

    /**
     * Returns an already-completed deferred, so callers that await it resume at once.
     */
    @Deprecated("This method has been deprecated, please use IWallet.showAccountHomeAsync instead.")
    override fun presentAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit> {
        // No-op so that no modal appears.
        return CompletableDeferred<Unit>().apply { complete(Unit) }
    }

    /**
     * The returned deferred is completed only by onDismiss after the end event is logged. Awaiting
     * modalResult merely keeps this coroutine alive until the presentation finishes, and its value
     * is discarded.
     */
    override fun presentAccountSettingsAsync(appDomain: AppDomain?): Deferred<Unit> {
        val deferredPresentAccountSettings = CompletableDeferred<Unit>()
        coroutineScope.launch {
            val modalResult = presentModalWebViewUseCase.execute(
                screen = Screen.Settings,
                onDismiss = {
                    logEventUseCase.logEvent("account-settings-ended")
                    deferredPresentAccountSettings.complete(Unit)
                },
                overrideAppDomain = appDomain
            )
            modalResult.await()
        }

        return deferredPresentAccountSettings
    }

    /**
     * Same flow as presentAccountSettingsAsync with the Support screen: the caller resumes only
     * after the support modal is dismissed.
     */
    override fun presentAccountSupport(appDomain: AppDomain?): Deferred<Unit> {
        val deferredPresentAccountSupport = CompletableDeferred<Unit>()
        coroutineScope.launch {
            val modalResult = presentModalWebViewUseCase.execute(
                screen = Screen.Support,
                onDismiss = {
                    logEventUseCase.logEvent("account-support-ended")
                    deferredPresentAccountSupport.complete(Unit)
                },
                overrideAppDomain = appDomain
            )
            modalResult.await()
        }

        return deferredPresentAccountSupport
    }

    override fun registerDeepLinks() {
        runDeepLinksRegistration
    }

    /**
     * Same flow as presentAccountSettingsAsync with the SetupMFA screen, completing the returned
     * deferred on dismissal after "setup-mfa-ended" is logged.
     */
    override fun setupMFAAsync(appDomain: AppDomain?): Deferred<Unit> {
        val deferredSetupMFA = CompletableDeferred<Unit>()
        coroutineScope.launch {
            val modalResult = presentModalWebViewUseCase.execute(
                screen = Screen.SetupMFA,
                onDismiss = {
                    logEventUseCase.logEvent("setup-mfa-ended")
                    deferredSetupMFA.complete(Unit)
                },
                overrideAppDomain = appDomain
            )
            modalResult.await()
        }

        return deferredSetupMFA
    }

    override fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean> {
        // Mirrors acceptTermsAsync: the verification deferred is returned as-is, and
        // "verification-ended" is logged only if it completes without throwing.
        val deferredVerification = accountVerification.verifyUserAsync(appDomain)
        coroutineScope.launch {
            deferredVerification.await()
            logEventUseCase.logEvent("verification-ended")
        }

        return deferredVerification
    }

    companion object {
        /**
         * Built on first access and then shared. Getting the instance does not call initialize,
         * which the caller still has to do.
         */
        val instance by lazy { DependencyProvider.createAccount() }
    }
}
