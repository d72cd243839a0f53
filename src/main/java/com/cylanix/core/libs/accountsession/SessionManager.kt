/*
 * Fronts the account session library: each public call reads the app domain from the config
 * registered in the core IoC container, takes its product key and hands the work to the injected
 * stores, use cases and caches. Results come back as Deferred values completed from coroutines in
 * the background scope. Session reads return the promise that the request cache holds for the
 * product key and hint, while validity and status checks read the persistent data source directly.
 * When no config or app domain is registered, calls return already-completed defaults (false,
 * UNAUTHENTICATED or null) or do nothing. initialize must be called to register the manager, add
 * the web view plugins and start observing the app lifecycle.
 */
package com.cylanix.core.libs.accountsession

import androidx.lifecycle.LifecycleOwner
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore
import com.cylanix.core.libs.accountsession.di.DaggerLibraryComponent
import com.cylanix.core.libs.accountsession.di.ILibraryComponent
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.model.isValid
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.ITimeOnSiteUseCase
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.utils.getSummary
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * The default constructor builds the production Dagger component; passing another
 * ILibraryComponent lets the same injection fill the fields from different bindings.
 */
class SessionManager(libraryComponent: ILibraryComponent = DaggerLibraryComponent.builder().build()) {
    companion object {
        /**
         * Process-wide shared instance, built on first access with the default component; it is
         * not registered in the IoC container until initialize is called on it.
         */
        val instance by lazy { SessionManager() }
    }

    init {
        // Must run before any member is used: every injected field below is lateinit and throws if
        // read before this call fills it.
        libraryComponent.inject(this)
    }

    @Inject
    internal lateinit var accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
    @Inject
    internal lateinit var appLifecycleObserver: AppLifecycleObserver
    @Inject
    internal lateinit var coreIoC: ICoreIoC
    @Inject
    internal lateinit var coreWebViewPluginRegistry: ICoreWebViewPluginRegistry
    @Inject
    @Named("DEFAULT_COROUTINE_SCOPE")
    internal lateinit var coroutineScope: CoroutineScope
    @Inject
    internal lateinit var deltaTStore: IDeltaTStore
    @Inject
    internal lateinit var getPriorSessionUseCase: IGetPriorSessionUseCase
    @Inject
    internal lateinit var lifecycleOwner: LifecycleOwner
    @Inject
    internal lateinit var localSessionStore: IObservableSessionStore
    @Inject
    internal lateinit var logSessionEventUseCase: LogSessionEventUseCase
    @Inject
    @Named("MAIN_COROUTINE_SCOPE")
    internal lateinit var mainCoroutineScope: CoroutineScope
    @Inject
    internal lateinit var newSessionCoreWebViewPlugin: NewSessionCoreWebViewPlugin
    @Inject
    @Named("PERSISTENT_SESSION_DATA_SOURCE")
    internal lateinit var persistentSessionDataSource: ISessionDataSource
    @Inject
    internal lateinit var remoteUserStore: IReadyOnlyUserStore
    /**
     * Holds one promise per product key and hint; getSessionAsync uses it to decide whether to
     * start a fetch.
     */
    @Inject
    internal lateinit var sessionRequestCache: IRequestCache<ISession?>
    @Inject
    internal lateinit var timeOnSiteUseCase: ITimeOnSiteUseCase

    /**
     * Resolved on every call instead of cached, so a config registered after construction is still
     * picked up; a null result makes every caller fall back to its default.
     */
    private fun getConfig(): Config? {
        val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
        return coreConfig?.config
    }

    private fun performClearSession(shouldClearRemote: Boolean) {
        getConfig()?.appDomain?.let { appDomain ->
            val productKey = appDomain.productKey
            // Runs synchronously before the launch, so the cancel for this key is issued before
            // this method returns and ahead of the local read below.
            localSessionStore.cancel(productKey)
            coroutineScope.launch {
                // The Local hint reads the stored session so its id can be logged and the session
                // object passed to the deletion; sessionOrNull may be null, and the id then logs
                // as null.
                val localSessionResult = localSessionStore.getAsync(SessionHint.Local, productKey).await()
                val sessionId = localSessionResult.sessionOrNull?.sessionId

                logSessionEventUseCase.logEvent(
                    level = "info",
                    message = "Clear Session $sessionId ${if (!shouldClearRemote) "Locally " else ""}has been requested for $productKey",
                )

                // true comes from clearSession and calls delete; false comes from
                // clearSessionLocalOnly and limits the deletion to deleteFromLocalStorage.
                if (shouldClearRemote) {
                    localSessionStore.delete(localSessionResult.sessionOrNull, productKey)
                } else {
                    localSessionStore.deleteFromLocalStorage(localSessionResult.sessionOrNull, productKey)
                }

                logSessionEventUseCase.logEvent(
                    level = "info",
                    message = "Clear Session $sessionId ${if (!shouldClearRemote) "Locally " else ""}for $productKey has been returned to consumers",
                )
            }
        }
    }

    /**
     * Returns false at once when no product key is configured; otherwise the Deferred completes in
     * the background scope.
     */
    fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean> {
        getConfig()?.appDomain?.let { selectedAppDomain ->
            selectedAppDomain.productKey?.let { productKey ->
                logSessionEventUseCase.logEvent(
                    level = "info",
                    message = "Checking for valid session and $productKey",
                )
                val deferred = CompletableDeferred<Boolean>()
                coroutineScope.launch {
                    // Any exception from the data source is swallowed to null, and a token that is
                    // missing or whose isValid returns false is dropped before its jwt is read, so
                    // the check answers false without requesting a session.
                    val loginToken = runCatching {
                        persistentSessionDataSource.get(productKey)
                    }.getOrNull()?.loginToken.takeIf {
                        it?.isValid() == true
                    }?.jwt

                    val isSessionValid = if (loginToken.isNullOrBlank()) {
                        false
                    } else {
                        // A usable token counts only if a session can be obtained with it; a null
                        // session from getSessionAsync makes the result false.
                        getSessionAsync(
                            SessionHint.UseLoginToken(loginToken),
                            appDomain,
                        ).await() != null
                    }

                    deferred.complete(isSessionValid)
                }
                return deferred
            }
        }

        return CompletableDeferred(false)
    }

    fun clearSession(appDomain: AppDomain?) {
        performClearSession(true)
    }

    internal fun clearSessionLocalOnly(appDomain: AppDomain? = null) {
        performClearSession(false)
    }

    /**
     * Judges authentication from the persistent record alone, without asking for a fresh session.
     */
    fun getAuthenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus> {
        getConfig()?.appDomain?.let { appDomain ->
            appDomain.productKey?.let { productKey ->
                val deferred = CompletableDeferred<AuthenticationStatus>()
                coroutineScope.launch {
                    // Read failures are logged at error level and then treated like a missing
                    // session, so the answer becomes UNAUTHENTICATED.
                    val session = runCatching {
                        persistentSessionDataSource.get(productKey)
                    }.onFailure { exception ->
                        logSessionEventUseCase.logEvent(
                            level = "error",
                            message = "Authentication status request failed to check local session ${exception.message}",
                        )
                    }.getOrNull()

                    val authenticationStatus = when {
                        // For a null session the safe call makes the comparison false, which lands
                        // in the else branch.
                        session?.isValid() == true -> {
                            AuthenticationStatus.AUTHENTICATED
                        }

                        else -> {
                            AuthenticationStatus.UNAUTHENTICATED
                        }
                    }
                    logSessionEventUseCase.logEvent(
                        level = "info",
                        message = "Authentication status has been returned to consumers",
                    )
                    deferred.complete(authenticationStatus)
                }
                return deferred
            }
        }
        return CompletableDeferred(AuthenticationStatus.UNAUTHENTICATED)
    }

    /**
     * Snapshot of the current value; getObservableDeltaT gives the stream of changes.
     */
    fun getDeltaT(): Long? {
        return deltaTStore.deltaT
    }

    @Deprecated("This method should only be used in the cases where we have to pass the loginToken such as Casino and cross-sell, " +
            "consumer apps shouldn't need to refresh a session manually. " +
            "Refreshing the session is the responsibility of the account-session library")
    /**
     * Uses the same token filtering as checkValidSession but returns the raw jwt, or null when no
     * valid token is stored or the read throws.
     */
    fun getLoginTokenAsync(): Deferred<String?> {
        getConfig()?.appDomain?.let { appDomain ->
            val deferred = CompletableDeferred<String?>()
            coroutineScope.launch {
                val loginToken = runCatching {
                    persistentSessionDataSource.get(appDomain.productKey)
                }.getOrNull()?.loginToken.takeIf {
                    it?.isValid() == true
                }?.jwt

                deferred.complete(loginToken)
            }
            return deferred
        }

        return CompletableDeferred(null)
    }

    /**
     * Returns null rather than an empty flow when no app domain is configured, so callers must
     * null-check before collecting.
     */
    fun getObservable(appDomain: AppDomain?): Flow<RefreshableSession?>? {
        getConfig()?.appDomain?.let { appDomain ->
            logSessionEventUseCase.logEvent(
                level = "info",
                message = "Observing session updates has started for ${appDomain.productKey}",
            )
            return localSessionStore.getObservable(appDomain.productKey)
        }
        return null
    }

    fun getObservableDeltaT(): Flow<Long?> {
        return deltaTStore.observableDeltaT
    }

    fun getPriorSession(): Deferred<PriorSession?> {
        val priorSessionDeferred = CompletableDeferred<PriorSession?>()

        coroutineScope.launch {
            logSessionEventUseCase.logEvent(
                level = "info",
                message = "Prior Session has been requested",
            )

            // A current session is needed first: the Silent hint is used, and a null session
            // completes the result with null without calling the prior-session use case or logging
            // the return.
            val session = getSessionAsync(SessionHint.Silent).await() ?: run {
                priorSessionDeferred.complete(null)
                return@launch
            }

            val priorSession = getPriorSessionUseCase.getPriorSession(session).await()

            logSessionEventUseCase.logEvent(
                level = "info",
                message = "Prior Session has been returned to consumers",
            )
            priorSessionDeferred.complete(priorSession)
        }

        return priorSessionDeferred
    }

    fun getSessionAsync(hint: SessionHint = SessionHint.Normal, appDomain: AppDomain? = null): Deferred<ISession?> {
        getConfig()?.appDomain?.let { appDomain ->
            val productKey = appDomain.productKey
            // The flag decides whether this call does the fetch: when false, the cached promise's
            // deferred is returned unchanged and no new read starts; when true, this call launches
            // the read and completes that promise for every holder of it.
            val (promise, complete) = sessionRequestCache.getPromise(productKey, hint)

            logSessionEventUseCase.logEvent(
                level = "info",
                message = "getSessionAsync has been called with ${hint.name()} $productKey",
            )

            if (!complete) {
                return promise.deferred
            } else {
                coroutineScope.launch {
                    // Exceptions from the store become SessionResult.Failure, so the promise is
                    // still completed instead of being left pending.
                    val sessionResult = runCatching {
                        localSessionStore.getAsync(hint, productKey).await()
                    }.getOrElse {
                        SessionResult.Failure
                    }

                    // getSummary enriches the log line when a session exists; otherwise the plain
                    // message with a null id is logged.
                    val completeMessage = sessionResult.sessionOrNull.let {
                        val message = "getSessionAsync returning session ${it?.sessionId} for $productKey."
                        it?.getSummary(message) ?: message
                    }

                    logSessionEventUseCase.logEvent(
                        level = "info",
                        message = completeMessage,
                    )

                    promise.complete(sessionResult.sessionOrNull)
                }
                return promise.deferred
            }
        }

        return CompletableDeferred(null)
    }

    /**
     * Returns an already-completed null result when no app domain is configured; the request is
     * still logged, with a null product key in the message.
     */
    fun getUserAsync(hint: SessionHint, appDomain: AppDomain?) = run {
        val appDomain = getConfig()?.appDomain

        logSessionEventUseCase.logEvent(
            level = "info",
            message = "User Details for ${appDomain?.productKey} have been requested",
        )

        if (appDomain == null) {
            CompletableDeferred(null)
        } else {
            remoteUserStore.getAsync(hint, appDomain.productKey)
        }
    }

    @Throws(TypeAlreadyRegistered::class)
    fun initialize() {
        // Registration comes first, so if it throws TypeAlreadyRegistered the steps below do not
        // run and the plugins and observer are not added again.
        coreIoC.register(SessionManager::class.java, this)

        logSessionEventUseCase.logEvent(
            level = "info",
            message = "SessionManager initialize has been called",
        )

        coreWebViewPluginRegistry.add(accountSessionCoreWebViewPlugin)
        coreWebViewPluginRegistry.add(newSessionCoreWebViewPlugin)

        // Lifecycle observers must be added on the main thread, hence the main scope; the observer
        // may be attached after initialize returns.
        mainCoroutineScope.launch {
            lifecycleOwner.lifecycle.addObserver(appLifecycleObserver)
        }
    }

    /**
     * Does nothing without a configured product key; otherwise it both extends the local session
     * for that key and records a time-on-site event.
     */
    fun keepAlive(appDomain: AppDomain?) {
        getConfig()?.appDomain?.let { appDomain ->
            appDomain.productKey?.let { productKey ->
                localSessionStore.keepAlive(productKey)
                timeOnSiteUseCase.timeOnSiteEvent()
            }
        }
    }
}
